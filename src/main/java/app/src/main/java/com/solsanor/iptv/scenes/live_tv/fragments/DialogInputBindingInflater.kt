package com.solsanor.iptv.scenes.live_tv.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsanor.iptv.databinding.DialogInputBinding

object DialogInputBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogInputBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogInputBinding =
        DialogInputBinding.inflate(inflater, parent, attachToParent)
}

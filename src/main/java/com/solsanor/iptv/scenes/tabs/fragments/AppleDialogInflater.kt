package com.solsanor.iptv.scenes.tabs.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsanor.iptv.databinding.DialogAuthBinding

internal object AppleDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogAuthBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean)= DialogAuthBinding.inflate(p1, p2, p3)
}

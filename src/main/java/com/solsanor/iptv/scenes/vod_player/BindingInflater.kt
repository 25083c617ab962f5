package com.solsanor.iptv.scenes.vod_player

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.VodPlayerBinding

object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, VodPlayerBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): VodPlayerBinding {
        return VodPlayerBinding.inflate(p1, p2, p3)
    }
}

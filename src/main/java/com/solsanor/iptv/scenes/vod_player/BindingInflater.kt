package com.solsanor.iptv.scenes.vod_player

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsanor.iptv.databinding.FragmentVodPlayerBinding

object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentVodPlayerBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentVodPlayerBinding {
        return FragmentVodPlayerBinding.inflate(p1, p2, p3)
    }
}

package com.solsanor.iptv.scenes.live_tv.top_frame.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentLiveTopFrameCaptionsBinding

internal object ActionsFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTopFrameCaptionsBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentLiveTopFrameCaptionsBinding =
        FragmentLiveTopFrameCaptionsBinding.inflate(p1, p2, p3)

}

package com.solsanor.iptv.scenes.live_tv.top_frame.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentLiveTopFrameCaptionsBinding
import com.studioapp.nextv.ryzeenflix.R

internal object ActionsFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTopFrameCaptionsBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentLiveTopFrameCaptionsBinding =
        DataBindingUtil.inflate(p1, R.layout.fragment_live_top_frame_captions, p2, p3)

}

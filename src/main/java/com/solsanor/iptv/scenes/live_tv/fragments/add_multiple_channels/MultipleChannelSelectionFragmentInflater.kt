package com.solsanor.iptv.scenes.live_tv.fragments.add_multiple_channels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ChannelListBinding
import com.studioapp.nextv.ryzeenflix.R

internal object MultipleChannelSelectionFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ChannelListBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ChannelListBinding =
        DataBindingUtil.inflate(p1, R.layout.fragment_multiple_channel_selection, p2, p3)
}

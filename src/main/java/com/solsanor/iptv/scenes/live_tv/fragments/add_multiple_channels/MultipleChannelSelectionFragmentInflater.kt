/*
 * Inflates the multiple-channel selection layout through DataBindingUtil and types the result as
 * ChannelListBinding; the object is itself the three-argument inflater function, so it can be
 * passed directly where a lambda is expected.
 */
package com.solsanor.iptv.scenes.live_tv.fragments.add_multiple_channels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ChannelListBinding
import com.studioapp.nextv.ryzeenflix.R

internal object MultipleChannelSelectionFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> ChannelListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChannelListBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_multiple_channel_selection, parent, attachToParent)
}

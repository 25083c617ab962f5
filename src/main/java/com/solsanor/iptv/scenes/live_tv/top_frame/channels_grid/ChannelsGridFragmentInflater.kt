/*
 * Builds the channels grid fragment's binding by forwarding the inflater, container and attach
 * flag to the generated FragmentChannelsGridBinding.inflate; the object is the function itself, so
 * no lambda wrapper is needed.
 */
package com.solsanor.iptv.scenes.live_tv.top_frame.channels_grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentChannelsGridBinding
import com.studioapp.nextv.ryzeenflix.R

internal object ChannelsGridFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentChannelsGridBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentChannelsGridBinding.inflate(
        inflater, container, attachToParent
    )
}

/*
 * Creates the live top frame's captions binding for the actions fragment, acting as a reusable
 * (inflater, parent, attach) function that forwards all three arguments unchanged to the generated
 * inflate.
 */
package com.solsanor.iptv.scenes.live_tv.top_frame.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentLiveTopFrameCaptionsBinding

internal object ActionsFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTopFrameCaptionsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLiveTopFrameCaptionsBinding =
        FragmentLiveTopFrameCaptionsBinding.inflate(inflater, parent, attachToParent)

}

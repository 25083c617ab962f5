/*
 * Exposes PlayerScreenBinding's inflate as a singleton function object, so the player screen
 * layout can be built through a generic factory parameter.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PlayerScreenBinding as FragmentLiveTvBinding

object LiveTvBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTvBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLiveTvBinding =
        FragmentLiveTvBinding.inflate(inflater, parent, attachToParent)
}

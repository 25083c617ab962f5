/*
 * Wraps the generated VodPlayerBinding inflate call in a function object, so it can be passed
 * wherever a three-argument inflater function is expected.
 */
package com.solsanor.iptv.scenes.vod_player

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.VodPlayerBinding

object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, VodPlayerBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VodPlayerBinding {
        return VodPlayerBinding.inflate(inflater, parent, attachToParent)
    }
}

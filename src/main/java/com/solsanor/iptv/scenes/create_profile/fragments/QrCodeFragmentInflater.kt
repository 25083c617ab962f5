/*
 * Inflates FragmentQrCodeBinding as a reusable function object, which QrCodeFragment hands to its
 * binding base class as the view factory.
 */
package com.solsanor.iptv.scenes.create_profile.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentQrCodeBinding

object QrCodeFragmentInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentQrCodeBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentQrCodeBinding.inflate(inflater, parent, attachToParent)
}

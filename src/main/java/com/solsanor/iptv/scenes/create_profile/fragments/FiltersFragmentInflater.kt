/*
 * Inflates FragmentFilterBinding as a reusable function object, so a binding fragment can take it
 * as its factory, with attachToParent passed straight through.
 */
package com.solsanor.iptv.scenes.create_profile.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentFilterBinding

object FiltersFragmentInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFilterBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentFilterBinding.inflate(inflater, parent, attachToParent)
}

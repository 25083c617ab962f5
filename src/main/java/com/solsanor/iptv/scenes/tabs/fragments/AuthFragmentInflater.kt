/*
 * Exposes the generated FragmentAuthBinding inflate call as a function object, which AuthFragment
 * passes to its base class to create its binding.
 */
package com.solsanor.iptv.scenes.tabs.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsanor.iptv.databinding.FragmentAuthBinding

internal object AuthFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentAuthBinding.inflate(inflater, parent, attachToParent)
}

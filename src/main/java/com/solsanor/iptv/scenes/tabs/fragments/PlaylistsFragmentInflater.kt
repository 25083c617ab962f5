/*
 * Exposes the generated FragmentGroupsBinding inflate call as a function object, letting a
 * fragment base class build the groups layout's binding from it.
 */
package com.solsanor.iptv.scenes.tabs.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsanor.iptv.databinding.FragmentGroupsBinding

internal object PlaylistsFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentGroupsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = FragmentGroupsBinding.inflate(inflater, parent, attachToParent)
}

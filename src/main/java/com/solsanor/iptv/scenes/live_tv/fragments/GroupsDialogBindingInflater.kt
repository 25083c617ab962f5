/*
 * Wraps FragmentGroupsBinding.inflate as a singleton function object, so code that takes a generic
 * binding factory can inflate the groups layout.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsanor.iptv.databinding.FragmentGroupsBinding

object GroupsDialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentGroupsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGroupsBinding =
        FragmentGroupsBinding.inflate(inflater, parent, attachToParent)
}

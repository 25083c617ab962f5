package com.solsanor.iptv.scenes.tabs.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsanor.iptv.databinding.FragmentGroupsBinding

internal object PlaylistsFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentGroupsBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean)= FragmentGroupsBinding.inflate(p1, p2, p3)
}

package com.solsanor.iptv.scenes.tabs.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsanor.iptv.databinding.FragmentAuthBinding

internal object AuthFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean)= FragmentAuthBinding.inflate(p1, p2, p3)
}

/*
 * Supplies the main home layout's view binding by passing the layout inflater, optional parent and
 * attach flag straight to FragmentMainHomeBinding.inflate.
 */
package com.solsanor.iptv.scenes.tabs.fragments.main

import android.view.LayoutInflater
import android.view.ViewGroup

import app.databinding.FragmentMainHomeBinding

/**
 * Inflates the main home layout for the binding fragment.
 */
object MainFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainHomeBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentMainHomeBinding =
        FragmentMainHomeBinding.inflate(layoutInflater, viewGroup, attachToParent)
}

/*
 * Supplies the movies layout's view binding by passing the layout inflater, optional parent and
 * attach flag straight to FragmentVodBinding.inflate.
 */
package com.solsanor.iptv.scenes.tabs.fragments.movies

import android.view.LayoutInflater
import android.view.ViewGroup

import app.databinding.FragmentVodBinding

/**
 * Inflates the movies layout for the binding fragment.
 */
object MoviesFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVodBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVodBinding =
        FragmentVodBinding.inflate(inflater, parent, attachToParent)
}

/*
 * Creates the horizontal navigation fragment's binding by forwarding all three arguments to the
 * generated FragmentHorizontalNavBinding.inflate; the singleton is the function itself, so callers
 * need no lambda wrapper.
 */
package com.solsanor.iptv.scenes.live_tv.navigation.horizontal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentHorizontalNavBinding
import com.studioapp.nextv.ryzeenflix.R

object HorizontalNavFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHorizontalNavBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHorizontalNavBinding =
        FragmentHorizontalNavBinding.inflate(inflater, parent, attachToParent)
}

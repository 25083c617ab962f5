/*
 * Inflates the vertical navigation fragment's view through the generated
 * FragmentVerticalNavBinding; the singleton doubles as the (inflater, parent, attach) function, so
 * callers can pass it without wrapping it in a lambda.
 */
package com.solsanor.iptv.scenes.live_tv.navigation.vertical

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentVerticalNavBinding
import com.studioapp.nextv.ryzeenflix.R

internal object VerticalNavFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerticalNavBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVerticalNavBinding =
        FragmentVerticalNavBinding.inflate(inflater, parent, attachToParent)
}

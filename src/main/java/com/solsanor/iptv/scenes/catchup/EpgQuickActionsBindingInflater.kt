/*
 * Wraps DataBindingUtil inflation of the fragment_epg_quick_actions layout as a function object of
 * inflater, optional parent and attach flag, returning the generated
 * FragmentEpgQuickActionsBindingImpl type directly.
 */
package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentEpgQuickActionsBindingImpl
import com.studioapp.nextv.ryzeenflix.R

object EpgQuickActionsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEpgQuickActionsBindingImpl> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEpgQuickActionsBindingImpl {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_epg_quick_actions, parent, attachToParent)
    }
}

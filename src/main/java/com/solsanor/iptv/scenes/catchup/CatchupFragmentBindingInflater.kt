/*
 * Exposes FragmentEpgListBinding.inflate as a three-argument function object, so the inflater,
 * optional parent and attach flag pass straight through to the generated binding.
 */
package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentEpgListBinding

object CatchupFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEpgListBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEpgListBinding {
        return FragmentEpgListBinding.inflate(inflater, parent, attachToParent)
    }
}

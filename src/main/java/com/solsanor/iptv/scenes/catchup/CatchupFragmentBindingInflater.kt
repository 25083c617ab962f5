package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentEpgListBinding

object CatchupFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEpgListBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentEpgListBinding {
        return FragmentEpgListBinding.inflate(p1, p2, p3)
    }
}

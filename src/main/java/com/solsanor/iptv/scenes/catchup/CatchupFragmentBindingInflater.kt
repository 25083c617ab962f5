package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.FragmentEpgListBinding
import com.studioapp.nextv.ryzeenflix.R

object CatchupFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEpgListBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentEpgListBinding {
        return DataBindingUtil.inflate(p1, R.layout.fragment_epg_list, p2, p3)
    }
}

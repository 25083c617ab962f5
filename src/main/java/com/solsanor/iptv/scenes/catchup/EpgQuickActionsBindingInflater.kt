package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentEpgQuickActionsBindingImpl
import com.studioapp.nextv.ryzeenflix.R

object EpgQuickActionsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEpgQuickActionsBindingImpl> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentEpgQuickActionsBindingImpl {
        return DataBindingUtil.inflate(p1, R.layout.fragment_epg_quick_actions, p2, p3)
    }
}

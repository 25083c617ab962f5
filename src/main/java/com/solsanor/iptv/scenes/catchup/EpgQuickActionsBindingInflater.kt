package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DetailsBinding2
import com.studioapp.nextv.ryzeenflix.R

object EpgQuickActionsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DetailsBinding2> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DetailsBinding2 {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_epg_quick_actions, parent, attachToParent)
    }
}

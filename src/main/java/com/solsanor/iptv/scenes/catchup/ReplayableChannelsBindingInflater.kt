package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GroupsGridBinding as FragmentVodListBinding
import com.studioapp.nextv.ryzeenflix.R

object ReplayableChannelsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentVodListBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentVodListBinding {
        return DataBindingUtil.inflate(p1, R.layout.fragment_vod_list, p2, p3)
    }
}

/*
 * Inflates the fragment_vod_list layout through DataBindingUtil as a function object. The result
 * is typed as GroupsGridBinding, which the import renames to FragmentVodListBinding here.
 */
package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GroupsGridBinding as FragmentVodListBinding
import com.studioapp.nextv.ryzeenflix.R

object ReplayableChannelsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentVodListBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVodListBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_vod_list, parent, attachToParent)
    }
}

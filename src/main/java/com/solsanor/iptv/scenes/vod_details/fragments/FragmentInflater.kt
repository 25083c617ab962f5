/*
 * Wraps FragmentVodQuickActionsBinding.inflate as a three-argument function object, so it can be
 * passed wherever an inflater function of that shape is expected.
 */
package com.solsanor.iptv.scenes.vod_details.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentVodQuickActionsBinding

object FragmentInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentVodQuickActionsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentVodQuickActionsBinding = FragmentVodQuickActionsBinding.inflate(inflater, parent, attachToParent)
}

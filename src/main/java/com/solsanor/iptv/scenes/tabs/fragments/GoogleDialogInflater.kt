/*
 * Turns the generated DialogAuthBinding inflate call into a function object that GoogleDialog
 * hands to its base class to build its binding.
 */
package com.solsanor.iptv.scenes.tabs.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solsanor.iptv.databinding.DialogAuthBinding

internal object GoogleDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogAuthBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = DialogAuthBinding.inflate(inflater, parent, attachToParent)
}

/*
 * Wraps DialogInputInflater as a singleton function with the usual inflate signature, so code that
 * takes a binding factory can create the input dialog's binding.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.InputDialogBinding as DialogInputBinding
import app.tv.ui.DialogInputInflater

object DialogInputBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogInputBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogInputBinding =
        DialogInputInflater(inflater, parent, attachToParent)
}

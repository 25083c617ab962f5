package com.solsanor.iptv.scenes.tabs.fragments

import androidx.activity.ComponentDialog
import com.solsanor.iptv.databinding.DialogAuthBinding
import com.solsanor.iptv.utils.BindingDialogFragment
import com.studioapp.nextv.ryzeenflix.R

// The Apple sign-in dialog: a TV cannot sign in with Apple, the companion app does it
class AppleDialog : BindingDialogFragment<DialogAuthBinding>(AppleDialogInflater) {

    override fun DialogAuthBinding.onBindDialog(dialog: ComponentDialog) {
        dialogText.text = getString(R.string.go_to_companion)

        toolbar.setOnClickListener(app.download.ui.ViewClickListener(10, this@AppleDialog))
    }
}

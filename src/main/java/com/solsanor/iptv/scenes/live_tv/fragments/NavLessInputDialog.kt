package com.solsanor.iptv.scenes.live_tv.fragments

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R

// A dialog shown outside the navigation graph that asks for a text (a group's name); OK hands the text typed to onResult
class NavLessInputDialog : DialogFragment() {
    var title: String? = null
    var initialText: String? = null
    var onResult: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            setSingleLine()
            setText(initialText)
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ -> onResult?.invoke(input.text.toString()) }
            .create()
    }
}

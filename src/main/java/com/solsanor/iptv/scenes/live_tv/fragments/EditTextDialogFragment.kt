/*
 * Builds a Material alert dialog around a single EditText prefilled from the arguments. The static
 * show puts the title and text in the arguments bundle and the callback in a field, and the
 * positive button passes the edited text to that callback.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R

// A dialog that edits one text (a name, an address, a number); OK hands the text to the handler
class EditTextDialogFragment : DialogFragment() {
    /**
     * The handler is kept only in memory, not in the arguments, so a dialog recreated by the
     * system has a null handler and OK calls nothing.
     */
    private var handler: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            // A fixed id lets the platform save and restore the typed text with the view state.
            id = R.id.editText
            setText(requireArguments().getString("text"))
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireArguments().getString("title"))
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ -> handler?.invoke(input.text.toString()) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    companion object {
        fun show(title: String, text: String?, handler: (String) -> Unit, fragmentManager: FragmentManager) {
            EditTextDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("text", text)
                }
                this.handler = handler
            }.show(fragmentManager, null)
        }
    }
}

/*
 * Puts an open dialog into an error state. It shows the failure message, shuts off the confirm
 * button and hands focus to cancel, then returns the cancel button to the caller.
 */
package com.solsanor.iptv.scenes.settings

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.studioapp.nextv.ryzeenflix.R

class ErrorStateJob(
    private val dialog: AlertDialog,
    private val fragment: RootSettingsFragment,
    private val error: Throwable
) : suspend () -> Button {
    override suspend fun invoke(): Button {
        // The throwable is passed as a format argument to the error string resource.
        dialog.setMessage(fragment.getString(R.string.an_error_occured, error))
        // Disable the confirm button and leave only cancel usable
        val okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        okButton.setOnClickListener(null)
        // Dropping focusability keeps remote or key navigation from landing on the disabled
        // button.
        okButton.setFocusable(false)
        okButton.setFocusableInTouchMode(false)
        okButton.clearFocus()
        okButton.setEnabled(false)
        val cancelButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        cancelButton.setEnabled(true)
        cancelButton.requestFocus()
        return cancelButton
    }
}

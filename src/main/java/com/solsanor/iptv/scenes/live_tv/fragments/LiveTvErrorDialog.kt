/*
 * Shows a Material alert whose message has the error's message inserted, with an OK button that
 * does nothing itself. Closing the dialog calls the view model's onCleared.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R

class LiveTvErrorDialog(val fragment:LiveTvFragment,val error: Throwable, val model: LiveTvViewModel) :
    suspend () -> Unit {
    override suspend fun invoke(){
        MaterialAlertDialogBuilder(fragment.requireContext()).run {
            setTitle(R.string.information)
            val messageString = fragment.getString(R.string.an_error_occured, error.message)
            setMessage(messageString)
            setPositiveButton(R.string.ok){_ ,_->}
            val dialog = create()
            fun release(){
                model.onCleared()
            }
            // Tied to dismissal rather than to the OK button, so closing by back or by touching
            // outside also runs release.
            dialog.setOnDismissListener { release() }
            dialog.show()
        }
    }
}

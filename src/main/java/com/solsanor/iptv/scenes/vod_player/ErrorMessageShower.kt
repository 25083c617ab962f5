/*
 * Puts a thrown error's message into the fragment's shared info dialog, replacing any earlier
 * message, and then shows that dialog.
 */
package com.solsanor.iptv.scenes.vod_player

import com.studioapp.nextv.ryzeenflix.R

class ErrorMessageShower(private val fragment: VodPlayerFragment,
                         private val error: Throwable) : suspend () -> Unit {
    override suspend fun invoke(){
        (fragment.infoDialog as androidx.appcompat.app.AlertDialog)
            .setMessage(fragment.getString(R.string.an_error_occured, error.message))
        fragment.infoDialog.show()
    }
}

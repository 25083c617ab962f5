/*
 * Shows a login failure in the credentials screen's info dialog, inserting the error's message, or
 * a fixed hint when the message is null, into the an_error_occured string.
 */
package com.solsanor.iptv.scenes.create_profile.fragments

import app.download.ui.CredentialsFragment
import com.studioapp.nextv.ryzeenflix.R

class ShowLoginErrorCoroutine(
    val fragment: CredentialsFragment,
    val error: Throwable
) : suspend () -> Unit {
    override suspend fun invoke() {
        val message = error.message

        with (fragment) {
            val fallback: String? = "This can be caused by incorrect username/password. Please check and try again"
            infoDialog.setMessage(getString(R.string.an_error_occured, message ?: fallback ?: error::class.java.simpleName))
            infoDialog.show()
        }
    }
}

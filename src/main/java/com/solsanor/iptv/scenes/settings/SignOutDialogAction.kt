/*
 * Opens a sign-out confirmation dialog whose button behavior is wired after it appears. A show
 * listener handles that and is given the account repository, the fragment and a fresh loading
 * flag.
 */
package com.solsanor.iptv.scenes.settings

import cloud.AccountRepository
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import dialogs.AlertDialogBuilder
import java.util.concurrent.atomic.AtomicReference
import ui.SignOutOnShowListener

class SignOutDialogAction(private val fragment: RootSettingsFragment) : () -> Unit {
    override fun invoke() {
        val repository: AccountRepository by inject()
        // Starts false for each dialog, and the same reference goes to the show listener.
        val loading = AtomicReference<Boolean?>(false)
        val dialog = AlertDialogBuilder(fragment.requireContext(), 0)
            .setTitle(R.string.sign_out)
            .setMessage(R.string.cloud_disconnect_dialog_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok, null)
            .create()
        dialog.setOnShowListener(SignOutOnShowListener(loading, fragment, repository))
        dialog.show()
    }
}

/*
 * Shows a one-button informational dialog saying the store is not available, under the same title
 * as the entitlement dialog.
 */
package com.solsanor.iptv.scenes.settings

import com.studioapp.nextv.ryzeenflix.R
import dialogs.AlertDialogBuilder

class PlayStoreUnavailableAction(private val fragment: RootSettingsFragment) : () -> Unit {
    override fun invoke() {
        AlertDialogBuilder(fragment.requireContext(), 0)
            .setTitle(R.string.nextv_plus)
            .setMessage(R.string.play_store_not_available)
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }
}

/*
 * Shows an informational dialog with a single OK button when the account's entitlement cannot be
 * used on this device.
 */
package com.solsanor.iptv.scenes.settings

import com.studioapp.nextv.ryzeenflix.R
import dialogs.AlertDialogBuilder

class NextvPlusEntitlementAction(private val fragment: RootSettingsFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is no longer attached, so this must run while it
        // is.
        AlertDialogBuilder(fragment.requireContext(), 0)
            .setTitle(R.string.nextv_plus)
            .setMessage("Your account has StreamBox+ entitlement but this device is not allowed to use it.\nYou can grant 5 devices max\nPlease visit https://companion.streambox.example to manage your devices")
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }
}

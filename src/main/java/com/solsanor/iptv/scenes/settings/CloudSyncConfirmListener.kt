/*
 * Shows a confirmation dialog when a profile's sync toggle is flipped. OK passes the fragment and
 * profile to ConfirmSyncListener, and No just closes the dialog.
 */
package com.solsanor.iptv.scenes.settings

import app.settings.ui.ConfirmSyncListener
import com.studioapp.nextv.ryzeenflix.R
import dialogs.AlertDialogBuilder
import model.Profile
import models.ItemState

class CloudSyncConfirmListener(
    private val fragment: CloudSyncFragment,
    private val item: Profile
) : (Boolean) -> Unit {
    /**
     * The checked value is ignored. The message comes from the profile's current syncState: an
     * Active profile gets the disable prompt, and any other state gets the enable proposal.
     */
    override fun invoke(checked: Boolean) {
        AlertDialogBuilder(fragment.requireContext(), 0)
            .setPositiveButton(R.string.ok, ConfirmSyncListener(fragment, item))
            .setNegativeButton(R.string.no, null)
            .setTitle(R.string.information)
            .setMessage(
                if (item.syncState is ItemState.Active)
                    fragment.getString(R.string.disable_could_on_profile)
                else
                    fragment.getString(R.string.dialog_proposal_cloud_sync_message)
            )
            .create().show()
    }

}

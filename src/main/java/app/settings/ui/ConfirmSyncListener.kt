package app.settings.ui

import android.content.DialogInterface
import com.solsanor.iptv.scenes.settings.CloudSyncFragment
import com.solsanor.iptv.scenes.settings.whenSignedIn
import model.Profile

// OK on the dialog that proposes to keep a playlist in sync (or to stop)
class ConfirmSyncListener(private val fragment: CloudSyncFragment, private val item: Profile) : DialogInterface.OnClickListener {
    /**
     * Flips sync: an item whose state is Active is unsynchronized, any other state synchronized.
     */
    override fun onClick(dialog: DialogInterface, which: Int) =
        fragment.whenSignedIn { fragment.syncResolver.setSynchronized(item, item.syncState !is models.ItemState.Active) }
}

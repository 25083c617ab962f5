/*
 * Returns the fragment's localized must-be-logged-in message, looked up again on each call.
 */
package app.settings.ui

import com.solsanor.iptv.scenes.settings.CloudSyncFragment
import com.studioapp.nextv.ryzeenflix.R

class CloudSyncLoginMessage(val fragment: CloudSyncFragment) : () -> String {
    override fun invoke(): String {
        return fragment.getString(R.string.you_must_be_logged)
    }

}

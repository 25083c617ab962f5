/*
 * Supplies the localized "must be logged in" text, read from the fragment each time it is invoked.
 */
package com.solsanor.iptv.scenes.settings

import com.studioapp.nextv.ryzeenflix.R

class LoginRequiredMessage(
    private val fragment: CloudSyncFragment
): () -> String {
    override fun invoke(): String {
        return fragment.getString(R.string.you_must_be_logged)
    }
}

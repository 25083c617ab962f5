/*
 * Marks a shared loading flag true and replaces the dialog message with the loading text. Nothing
 * here sets the flag back.
 */
package com.solsanor.iptv.scenes.settings

import androidx.appcompat.app.AlertDialog
import com.studioapp.nextv.ryzeenflix.R
import java.util.concurrent.atomic.AtomicReference

class LoadingStateJob(
    private val loading: AtomicReference<Boolean?>,
    private val dialog: AlertDialog,
    private val fragment: RootSettingsFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        loading.set(true)
        dialog.setMessage(fragment.getString(R.string.loading))
    }
}

package com.solsanor.iptv.scenes.settings

import androidx.lifecycle.lifecycleScope
import app.settings.ui.collectSettings
import cloud.AccountRepository
import com.solsanor.iptv.LegacyActivity
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import dialogs.AlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import navigation.NavRoute
import java.util.UUID

// The pieces of the cloud sync page. Every action needs the NexTV account: signed out, the page asks for the sign-in

// Whether cloud sync is on, read again on each refresh of the page
fun syncEnabledFlow(trigger: Flow<UUID>, fragment: CloudSyncFragment): Flow<Boolean> =
    trigger.mapLatest { fragment.syncResolver.isEnabled() }

/**
 * Not the function SyncNowAction of a playlist's page: this one takes the cloud sync page alone
 */
class SyncNowAction(private val fragment: CloudSyncFragment) : () -> Unit {
    override fun invoke() = fragment.whenSignedIn { fragment.syncResolver.syncNow() }
}

/**
 * Signed out, the setting is not changed and the page is not shown again
 */
class SyncCloudAction(private val fragment: CloudSyncFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = fragment.whenSignedIn { fragment.syncResolver.setEnabled(enabled) }
}

// The devices of the account are only shown
object NoOpToggleHandler : (Boolean) -> Unit {
    /**
     * The device rows' switches do nothing when flipped
     */
    override fun invoke(checked: Boolean) = Unit
}

/**
 * The page's rows, collected in the scope that runs this job
 */
fun SyncLaunchJob(flow: Flow<List<SettingsItem>>, fragment: CloudSyncFragment): suspend CoroutineScope.() -> Unit =
    { collectSettings(flow, fragment) }

// Runs the block when signed in, then shows the page again; signed out, says so and offers the account screen
fun CloudSyncFragment.whenSignedIn(block: suspend () -> Unit) {
    lifecycleScope.launch {
        val accounts: AccountRepository by inject()
        // Only the account's current value is read. Null means signed out
        if (accounts.observeAccount().first() == null) {
            AlertDialogBuilder(requireContext(), 0)
                .setTitle(R.string.cloud_sync)
                .setMessage(LoginRequiredMessage(this@whenSignedIn)())
                .setPositiveButton(R.string.sign_in) { _, _ ->
                    NavRoute.Account.navigate((requireActivity() as LegacyActivity).navHostFragment.navController)
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
        } else {
            block()
            // The page is shown again only once the block has finished, so it reads what the block
            // changed
            refresh()
        }
    }
}

/*
 * Builds the cloud-sync settings screen as a reactive list of rows. Each emission of
 * refreshTrigger refetches the sync user. That result is combined with the observed profiles and
 * the sync-enabled flag into one list: a cloud-sync section with a "sync now" action and a master
 * toggle, one toggle per profile, then a devices section. The resulting flow goes to
 * SyncLaunchJob, which is launched on the main dispatcher in the scope handed to
 * launchRestartableJobs.
 */
package com.solsanor.iptv.scenes.settings

import app.settings.ui.BasePreferenceFragment
import com.solsanor.iptv.utils.displayTimeZone
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.resolvers.SyncResolver
import fr.nextv.domain.resolvers.auth.AuthResolver
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import models.ItemState

class CloudSyncFragment() : BasePreferenceFragment() {
    val authResolver: AuthResolver by inject()
    val profileResolver: ProfileResolver by inject()
    val syncResolver: SyncResolver by inject()

    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)

        val profiles = profileResolver.observeProfiles()
        // combine emits nothing until all three flows have produced a value, and after that it
        // rebuilds the whole list whenever any one changes. mapLatest cancels an unfinished
        // fetchUser call when refreshTrigger fires again, so only the newest result reaches the
        // list.
        val rows = combine(
            refreshTrigger.mapLatest { syncResolver.fetchUser() },
            profiles,
            syncEnabledFlow(refreshTrigger, this)
        ) { user, profileList, syncEnabled ->
            listOf(
                SettingsItem.PreferenceCategory(
                    getString(R.string.cloud_sync)
                ),
                SettingsItem.SettingsAction(
                    title = getString(R.string.sync_now),
                    action = SyncNowAction(this),
                    summary = "Last download: ${syncResolver.lastDownloadTime()?.atZone(displayTimeZone.zoneId)?.format(
                    DateTimeFormatter.ISO_LOCAL_DATE)}",
                ),
                SettingsItem.SettingsToggle(
                    false,
                    title = getString(R.string.cloud_sync),
                    value = syncEnabled,
                    onCheckedChange = SyncCloudAction(this),
                ),

                SettingsItem.PreferenceCategory(
                    "Synchronized playlists"
                ),
            ) + profileList.map {
                // A profile's toggle shows on only when its syncState is Active. Changing it opens
                // a confirmation dialog instead of switching sync directly.
                SettingsItem.SettingsToggle(
                    false,
                    title = it.name.orEmpty(),
                    value = it.syncState is ItemState.Active,
                    onCheckedChange = CloudSyncConfirmListener(this, it)
                )
            } + listOfNotNull(
                SettingsItem.PreferenceCategory(
                    "Devices",
                ).takeUnless { user.isFailure },
            ) + user.getOrNull()?.devices?.map {
                // Device rows come only from a successful fetchUser result. On failure, the
                // Devices header above is dropped as well, and a null device list adds no rows.
                // Device toggles use NoOpToggleHandler, so they display isAllowed without acting
                // on changes.
                SettingsItem.SettingsToggle(
                    false,
                    title = it.name.orEmpty(),
                    value = it.isAllowed,
                    onCheckedChange = NoOpToggleHandler,
                )
            }.orEmpty()
        }

        // Collection runs on Dispatchers.Main because the rows feed the UI. The job belongs to the
        // scope passed in, so it stops when that scope is cancelled.
        scope.launch(Dispatchers.Main, block = SyncLaunchJob(rows, this))
    }
}

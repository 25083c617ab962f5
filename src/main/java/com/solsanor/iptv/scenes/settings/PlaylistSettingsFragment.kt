/*
 * Shows one playlist's settings: each refresh looks up the profile by the "uuid" argument and
 * hands it to PlaylistItemsLoader on the main thread.
 */
package com.solsanor.iptv.scenes.settings

import app.settings.ui.BasePreferenceFragment
import di.inject
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// A playlist's page ("/playlist?uuid={uuid}"): the rows PlaylistItemsLoader lists, again after each change
class PlaylistSettingsFragment : BasePreferenceFragment() {
    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val profiles: ProfileResolver by inject()
        scope.launch(Dispatchers.Main) {
            refreshTrigger.collectLatest {
                // firstOrNull with ?.let means a missing or unknown uuid builds nothing instead of
                // throwing.
                profiles.getProfiles().firstOrNull { it.uuid == requireArguments().getString("uuid") }?.let { PlaylistItemsLoader(this@PlaylistSettingsFragment)(it) }
            }
        }
    }
}

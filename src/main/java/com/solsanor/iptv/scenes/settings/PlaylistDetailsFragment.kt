/*
 * Shows one playlist's account details. On each refresh it looks up the profile whose uuid equals
 * the "uuid" argument and runs AccountDetailsJob on it, on the main thread.
 */
package com.solsanor.iptv.scenes.settings

import app.settings.ui.BasePreferenceFragment
import di.inject
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// A playlist's account details ("/playlist/{uuid}/info"): the rows AccountDetailsJob lists, again after each edit
class PlaylistDetailsFragment : BasePreferenceFragment() {
    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val profiles: ProfileResolver by inject()
        scope.launch(Dispatchers.Main) {
            // collectLatest cancels a job still running when a new refresh comes, and an unknown
            // uuid shows nothing.
            refreshTrigger.collectLatest {
                profiles.getProfiles().firstOrNull { it.uuid == requireArguments().getString("uuid") }?.let { AccountDetailsJob(this@PlaylistDetailsFragment)(it) }
            }
        }
    }
}

/*
 * Shows one header and one action marked dangerous. The action removes each recently watched
 * channel from the history, one call per channel, on the fragment's lifecycle scope.
 */
package com.solsanor.iptv.scenes.settings

import androidx.lifecycle.lifecycleScope
import app.settings.ui.BasePreferenceFragment
import app.settings.ui.collectSettings
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.ChannelResolver
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

// The history page ("/history"): clears the recently watched channels the home and live TV tabs list
class HistorySettingsFragment : BasePreferenceFragment() {

    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val channels: ChannelResolver by inject()
        // The list reads no stored data, so each refresh emits the same two items.
        val data = refreshTrigger.mapLatest { _: UUID ->
            listOf(
                SettingsItem.PreferenceCategory(getString(R.string.recently_watched)),
                SettingsItem.SettingsAction(getString(R.string.clear_history), isDangerous = true, action = {
                    lifecycleScope.launch { channels.recentlyWatched().forEach { channels.removeFromHistory(it) } }
                })
            )
        }
        // The clear action runs in lifecycleScope, not in this scope, so cancelling the page's
        // restartable jobs does not stop a clear already started.
        scope.launch(Dispatchers.IO) { collectSettings(data, fragment = this@HistorySettingsFragment) }
    }
}

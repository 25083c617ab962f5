/*
 * Lists one category's channels as toggles. On each refresh it finds the playlist by its "id"
 * argument, loads its content, keeps the channels whose category id matches, and puts a header
 * with their count on top. Toggling a channel stores its hidden flag and refreshes the list.
 */
package com.solsanor.iptv.scenes.settings

import androidx.lifecycle.lifecycleScope
import app.settings.ui.BasePreferenceFragment
import app.settings.ui.collectSettings
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.ChannelResolver
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.ProfileResolver
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

// A live TV category's channels ("/playlist/{id}/channels/{categoryId}"), a ✓ on each one shown: unticked, the channel
// is hidden from the live TV lists
class FilterChannelsFragment : BasePreferenceFragment() {

    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val profiles: ProfileResolver by inject()
        val store: ContentStore by inject()
        val channels: ChannelResolver by inject()
        // Both ids arrive as strings and are compared with the toString of the playlist and
        // category ids.
        val id = requireArguments().getString("id")
        val categoryId = requireArguments().getString("categoryId")
        val data = refreshTrigger.mapLatest { _: UUID ->
            val playlist = profiles.getProfiles().first { it.id.toString() == id }
            val list = store.load(playlist).channels.filter { it.categoryId.toString() == categoryId }
            // Example: a category with 12 channels gives a header ending in " (12)" and then 12
            // toggles, each ticked when its channel is not hidden.
            listOf(SettingsItem.PreferenceCategory(getString(R.string.channels) + " (" + list.size + ")")) + list.map { channel ->
                SettingsItem.SettingsToggle(true, title = channel.name, value = !channel.hidden, onCheckedChange = { shown ->
                    lifecycleScope.launch {
                        channels.setHidden(channel, !shown)
                        // Refreshing re-runs the build, so the header count and the ticks reflect
                        // the stored state.
                        refresh()
                    }
                })
            }
        }
        scope.launch(Dispatchers.IO) { collectSettings(data, fragment = this@FilterChannelsFragment) }
    }
}

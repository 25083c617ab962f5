/*
 * Builds the metadata section of the VOD settings screen as a category header and three toggles,
 * for actors, recommendations and similar content. Each toggle is built from its matching
 * preferences.vod entry and given its own change handler. The list is rebuilt on each emission of
 * the inherited refresh trigger and collected on the IO dispatcher.
 */
package com.solsanor.iptv.scenes.settings

import com.studioapp.nextv.ryzeenflix.R
import di.inject
import kotlinx.coroutines.flow.mapLatest
import app.settings.ui.collectSettings
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.LiveTvPreferences
import app.settings.ui.BasePreferenceFragment

class VodInterfaceSettingsFragment : BasePreferenceFragment() {

    override fun launchRestartableJobs(scope: CoroutineScope) {
        // The base jobs are launched first, so the inherited restartable work also runs in this
        // scope.
        super.launchRestartableJobs(scope)
        val preferences: LiveTvPreferences by inject()
        // Rebuilds the item list each time the refresh trigger emits
        val data = refreshTrigger.mapLatest { _: UUID ->
            listOf(
                SettingsItem.PreferenceCategory(getString(R.string.meta_data)),
                SettingsItem.SettingsToggle(
                    false, getString(R.string.actors), preferences.vod.actors,
                    onCheckedChange = actorsToggle(this, preferences)
                ),
                SettingsItem.SettingsToggle(
                    false, getString(R.string.recommendations), preferences.vod.recommendations,
                    onCheckedChange = recommendationsToggle(this, preferences)
                ),
                SettingsItem.SettingsToggle(
                    false, getString(R.string.similar_content), preferences.vod.similarContent,
                    onCheckedChange = similarContentToggle(this, preferences)
                )
            )
        }
        // mapLatest cancels a rebuild still in progress when a newer trigger arrives, so only the
        // latest list reaches collection.
        scope.launch(Dispatchers.IO) { collectSettings(data, fragment = this@VodInterfaceSettingsFragment) }
    }
}

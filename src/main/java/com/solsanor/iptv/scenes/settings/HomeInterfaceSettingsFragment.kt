/*
 * Builds the home interface page from the home preferences. Each refresh reads the two trending
 * flags into toggles under a Home header, and each toggle writes its flag straight back to the
 * preferences.
 */
package com.solsanor.iptv.scenes.settings

import app.settings.ui.BasePreferenceFragment
import app.settings.ui.collectSettings
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import preferences.LiveTvPreferences

// The home interface page ("/home_interface"): the home tab's trending rows, each stored in the home preferences
class HomeInterfaceSettingsFragment : BasePreferenceFragment() {

    /**
     * super runs first so the base class's own jobs start in the same scope.
     */
    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val preferences: LiveTvPreferences by inject()
        // The flags are read inside mapLatest, so each refresh shows the stored values and not
        // those from the first build.
        val data = refreshTrigger.mapLatest { _: UUID ->
            listOf(
                SettingsItem.PreferenceCategory(getString(R.string.home)),
                SettingsItem.SettingsToggle(
                    false, getString(R.string.trending_movies), preferences.home.trendingMovies,
                    setting = SettingsItem.InterfaceItem.HomeItem.TrendingItem.TmdbTopMovies,
                    onCheckedChange = { checked -> preferences.home.trendingMovies = checked }
                ),
                SettingsItem.SettingsToggle(
                    false, getString(R.string.trending_series), preferences.home.trendingSeries,
                    setting = SettingsItem.InterfaceItem.HomeItem.TrendingItem.TmdbTopSeries,
                    onCheckedChange = { checked -> preferences.home.trendingSeries = checked }
                )
            )
        }
        scope.launch(Dispatchers.IO) { collectSettings(data, fragment = this@HomeInterfaceSettingsFragment) }
    }
}

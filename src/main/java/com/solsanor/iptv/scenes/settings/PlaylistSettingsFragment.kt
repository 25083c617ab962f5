package com.solsanor.iptv.scenes.settings

import app.settings.ui.BasePreferenceFragment
import app.settings.ui.collectSettings
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import model.Category

// A playlist's page ("/playlist?uuid={uuid}"). Of the rows PlaylistItemsLoader lists, only the links to the
// categories pages are here: its other rows (refresh, EPG, details, delete) need the playlist's settings, not written yet
class PlaylistSettingsFragment : BasePreferenceFragment() {
    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val profiles: ProfileResolver by inject()
        val data = refreshTrigger.mapLatest {
            val playlist = profiles.getProfiles().first { it.uuid == requireArguments().getString("uuid") }
            listOf(
                SettingsItem.PreferenceCategory(getString(R.string.categories)),
                *listOf(Category.Type.Live to R.string.live_tv, Category.Type.Movies to R.string.movies, Category.Type.Series to R.string.series)
                    .map { (type, title) ->
                        SettingsItem.SettingsLink(
                            getString(title),
                            SettingsItem.SettingsTarget.SettingsEndpoint(SettingsFragment.ApiPaths.CategoryPaths.buildCategoryPath(playlist, type))
                        )
                    }.toTypedArray(),
            )
        }
        scope.launch(Dispatchers.IO) { collectSettings(data, fragment = this@PlaylistSettingsFragment) }
    }
}

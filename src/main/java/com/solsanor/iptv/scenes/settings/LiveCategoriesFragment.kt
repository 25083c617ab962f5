/*
 * Lists a playlist's live categories as links. Each refresh finds the playlist by the "id"
 * argument, asks the categories resolver for its live categories, and turns each category into a
 * link to its channel filter page, under a header with their count.
 */
package com.solsanor.iptv.scenes.settings

import app.settings.ui.BasePreferenceFragment
import app.settings.ui.collectSettings
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ProfileResolver
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import model.Category

// A playlist's Filter channels page ("/playlist/{id}/live_categories"): its live TV categories, each opening its channels
class LiveCategoriesFragment : BasePreferenceFragment() {

    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val profiles: ProfileResolver by inject()
        val categories: CategoriesResolver by inject()
        val id = requireArguments().getString("id")
        val data = refreshTrigger.mapLatest { _: UUID ->
            val playlist = profiles.getProfiles().first { it.id.toString() == id }
            val live = categories.getCategories(Category.Type.Live, playlist, true)
            listOf(SettingsItem.PreferenceCategory(getString(R.string.categories) + " (" + live.size + ")")) + live.map {
                // The path carries the same playlist id and the category's id, the two arguments
                // FilterChannelsFragment reads.
                SettingsItem.SettingsLink(it.name, SettingsItem.SettingsTarget.SettingsEndpoint("/playlist/$id/channels/${it.id}"))
            }
        }
        scope.launch(Dispatchers.IO) { collectSettings(data, fragment = this@LiveCategoriesFragment) }
    }
}

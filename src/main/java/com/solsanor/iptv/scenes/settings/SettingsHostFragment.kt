/*
 * Hosts the settings navigation graph and keeps a shared screen title in step with it. onCreate
 * builds the graph, mapping each route pattern to a fragment class and its typed arguments. While
 * the host is resumed, it turns every destination change into a title in the activity-scoped
 * SettingsViewModel. Titles are keyed by the same pattern strings the graph declares, so a route
 * renamed in only one place falls through to an empty title.
 */
package com.solsanor.iptv.scenes.settings

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.studioapp.nextv.ryzeenflix.R
import model.Category
import multichoice.MultiChoiceFragment
import app.settings.ui.SettingsViewModel

class SettingsHostFragment : NavHostFragment(), NavController.OnDestinationChangedListener {

    private val settingsViewModel by activityViewModels<SettingsViewModel>()

    override fun onPause() {
        // Removed before pausing so that no title updates are written while the host is not
        // resumed.
        navController.removeOnDestinationChangedListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // NavController calls a newly added listener at once with the current destination, so the
        // title is refreshed on every resume.
        navController.addOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // destination.route is the declared pattern with its placeholders, so one branch covers
        // every argument value. For multi-choice, the title is read from a
        // SettingsItem.MultiChoice in the current entry's saved state, keyed by the request_id
        // argument. For example, request id abc reads multi_choice_data_for_abc. If the entry, the
        // argument or the item is missing, the title is empty.
        settingsViewModel.title.value = when (destination.route) {
            "/" -> getString(R.string.settings)
            "/vod_player_settings" -> "${getString(R.string.player_options)} (VOD)"
            "/live_player_settings" -> "${getString(R.string.player_options)} (Live TV)"
            "/afr?live={live}" -> getString(R.string.auto_frame_rate)
            "/multi_choice?request_id={request_id}" -> controller.currentBackStackEntry
                ?.savedStateHandle
                ?.get<SettingsItem.MultiChoice>("multi_choice_data_for_${arguments?.getString("request_id")}")
                ?.title
                .orEmpty()
            "/live_interface" -> "Live tv interface"
            "/home_interface" -> "Home interface"
            "/vod_interface" -> "Vod interface"
            "/playlist?uuid={uuid}" -> getString(R.string.my_playlist)
            "/playlist/{uuid}/info" -> getString(R.string.my_playlist)
            "/playlist/{id}/categories/{type}/" -> getString(R.string.my_playlist)
            "/playlist/{id}/live_categories", "/playlist/{id}/channels/{categoryId}" -> getString(R.string.filter_channels)
            "/history" -> getString(R.string.history)
            "/cloud_sync" -> getString(R.string.cloud_sync)
            "/offers" -> getString(R.string.nextv_plus)
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate must run first because navController is created there. Targets such as
        // /afr?live=false must fit these patterns.
        navController.graph = navController.createGraph(startDestination = "/") {
            fragment<RootSettingsFragment>("/")
            fragment<OffersFragment>("/offers")
            fragment<CloudSyncFragment>("/cloud_sync")
            fragment<VodPlayerSettingsFragment>("/vod_player_settings")
            fragment<LiveTvPlayerSettingsFragment>("/live_player_settings")
            fragment<LiveTvInterfaceSettingsFragment>("/live_interface")
            fragment<VodInterfaceSettingsFragment>("/vod_interface")
            fragment<HomeInterfaceSettingsFragment>("/home_interface")
            fragment<HistorySettingsFragment>("/history")
            fragment<MultiChoiceFragment>("/multi_choice?request_id={request_id}") {
                // This id is appended to the saved-state key that onDestinationChanged uses for
                // the multi-choice title.
                argument("request_id") { type = NavType.StringType }
            }
            fragment<AfrFragment>("/afr?live={live}") {
                // Parsed as a boolean, so /afr?live=false delivers false.
                argument("live") { type = NavType.BoolType }
            }
            fragment<PlaylistSettingsFragment>("/playlist?uuid={uuid}") {
                argument("uuid") { type = NavType.StringType }
            }
            fragment<LiveCategoriesFragment>("/playlist/{id}/live_categories") {
                argument("id") { type = NavType.StringType }
            }
            fragment<FilterChannelsFragment>("/playlist/{id}/channels/{categoryId}") {
                argument("id") { type = NavType.StringType }
                argument("categoryId") { type = NavType.StringType }
            }
            fragment<CategoriesSettingsFragment>("/playlist/{id}/categories/{type}/") {
                // Here id is a Long, unlike the String ids of the other playlist routes, and type
                // must name a Category.Type constant.
                argument("id") { type = NavType.LongType }
                argument("type") { type = NavType.EnumType(Category.Type::class.java) }
            }
            fragment<PlaylistDetailsFragment>("/playlist/{uuid}/info") {
                argument("uuid") { type = NavType.StringType }
            }
        }
    }

}

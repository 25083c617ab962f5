package navigation

import app.vod.details.VodDetailsHostFragment
import app.vod.details.VodTrailerFragment
import details.actor.ActorFragment
import com.solsanor.iptv.scenes.vod_details.fragments.EpisodeQuickActionsFragment
import com.solsanor.iptv.scenes.vod_player.VodPlayerFragment
import androidx.navigation.NavController
import com.solsanor.iptv.scenes.create_profile.fragments.QrCodeFragment
import com.solsanor.iptv.scenes.live_tv.fragments.ChannelDetailsDialog
import com.solsanor.iptv.scenes.live_tv.fragments.GroupDetailsFragment
import com.solsanor.iptv.scenes.live_tv.fragments.add_multiple_channels.MultipleChannelSelectionFragment
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.solsanor.iptv.scenes.settings.SettingsFragment
import app.tv.ui.SearchFragment
import com.solsanor.iptv.scenes.tabs.fragments.PlaylistsFragment
import com.solsanor.iptv.scenes.tabs.fragments.AuthFragment
import com.solsanor.iptv.scenes.splash.SplashFragment
import com.solsanor.iptv.scenes.tabs.HomeFragment
import model.Category
import com.solsanor.iptv.scenes.catchup.CatchupFragment
import ui.epg.ChannelEpgFragment
import com.solsanor.iptv.scenes.tabs.fragments.live_tv.HomeLiveTvFragment
import com.solsanor.iptv.scenes.tabs.fragments.movies.MoviesFragment
import com.solsanor.iptv.scenes.tabs.fragments.series.SeriesFragment
import com.solsanor.iptv.scenes.tabs.fragments.main.FavoritesFragment
import com.solsanor.iptv.scenes.tabs.fragments.main.HistoryFragment
import com.solsanor.iptv.scenes.about.AboutFragment
import com.solsanor.iptv.scenes.about.TextPageFragment
import com.solsanor.iptv.scenes.vod_details.fragments.VodOptionsFragment

/**
 * Every subclass needs a MyNavPath, or route throws a NullPointerException.
 */
sealed class NavRoute {

    // The path with each {argument} replaced by this route's field of that name
    val route: String
        get() = PLACEHOLDER.replace(javaClass.getAnnotation(MyNavPath::class.java)!!.path) { match ->
            "${javaClass.getDeclaredField(match.groupValues[1]).apply { isAccessible = true }.get(this)}"
        }

    /**
     * Each {name} is replaced by the toString of the field of that exact name, unescaped. For
     * example, Episode(5) gives "episode?episodeId=5", and Channel(7) gives
     * "channel?channelId=7&groupId=null". Renaming a constructor property without renaming its
     * placeholder makes route throw NoSuchFieldException. Routes without placeholders come out
     * equal to their path.
     */
    fun navigate(navController: NavController) {
        navController.navigate(route)
    }

    @MyNavPath("start", SplashFragment::class)
    object Start : NavRoute()

    @MyNavPath("home", HomeFragment::class)
    object Home : NavRoute()

    @MyNavPath("profiles", PlaylistsFragment::class)
    object Profiles : NavRoute()

    @MyNavPath("account", AuthFragment::class)
    object Account : NavRoute()

    /**
     * With dialog set, the screen opens as a dialog over the current one.
     */
    @MyNavPath("search", SearchFragment::class, dialog = true)
    object Search : NavRoute()

    @MyNavPath("settings", SettingsFragment::class, dialog = true)
    object Settings : NavRoute()

    /**
     * The screen for editing a profile is QrCodeFragment, whatever the type.
     */
    @MyNavPath("profile_editor?type={type}&profileUUID={profileUUID}&dialog={dialog}", QrCodeFragment::class)
    class ProfileEditor(val type: String, val profileUUID: String, val dialog: Boolean) : NavRoute()

    // -1 stands for an argument not set
    @MyNavPath("live_player?resumeLatestChannel={resumeLatestChannel}&channelId={channelId}&categoryId={categoryId}&profileId={profileId}", LiveTvFragment::class)
    class LivePlayer(val resumeLatestChannel: Boolean, val channelId: Long?, val categoryId: Long?, val profileId: Long?) : NavRoute()

    // Its screen is the channel details dialog
    @MyNavPath("group_channel?channelId={channelId}&groupId={groupId}", ChannelDetailsDialog::class, dialog = true)
    class GroupChannel(val channelId: Long, val groupId: Long) : NavRoute()

    // The groups dialog: the user's groups, to add the channel to one or to a new one
    @MyNavPath("groups_dialog?channelId={channelId}", com.solsanor.iptv.scenes.live_tv.fragments.GroupsDialog::class, dialog = true)
    class GroupsDialog(val channelId: Long) : NavRoute()

    // A category's or group's details: groupId is a category's id, a built-in group's name or a group's key
    @MyNavPath("group?groupId={groupId}&type={type}", GroupDetailsFragment::class, dialog = true)
    class Group(val groupId: String, val type: GroupDetailsFragment.Type) : NavRoute()

    // A category's options: its details, which hold the category's actions (play, choose a channel)
    @MyNavPath("group_options?groupId={groupId}", GroupDetailsFragment::class, dialog = true)
    class GroupOptions(val groupId: Long) : NavRoute()

    // The add-several-channels screen of a group's details: it hands the channels chosen back under "ids"
    @MyNavPath("multiple_channels", MultipleChannelSelectionFragment::class, dialog = true)
    object MultipleChannels : NavRoute()

    /**
     * VodPlayer takes the same three arguments under the same names.
     */
    @MyNavPath("vod_details?type={type}&vodId={vodId}&withPlayback={withPlayback}", VodDetailsHostFragment::class)
    class VodDetails(val type: Category.Type, val vodId: Long, val withPlayback: Boolean) : NavRoute()

    // A movie or an episode (vodId) played; withPlayback resumes at its saved position
    @MyNavPath("vod_player?type={type}&vodId={vodId}&withPlayback={withPlayback}", VodPlayerFragment::class)
    class VodPlayer(val type: Category.Type, val vodId: Long, val withPlayback: Boolean) : NavRoute()

    // An actor of a movie's or a series' cast, and the VODs with the actor
    @MyNavPath("actor?actorId={actorId}", ActorFragment::class)
    class Actor(val actorId: Long) : NavRoute()

    // The quick actions of an episode
    @MyNavPath("episode?episodeId={episodeId}", EpisodeQuickActionsFragment::class)
    class Episode(val episodeId: Long) : NavRoute()

    // A channel's programmes
    @MyNavPath("channel_epg?channelId={channelId}", ChannelEpgFragment::class)
    class ChannelEpg(val channelId: Long) : NavRoute()

    // The catch-up: the replayable channels (channelId -1), or a channel's past programmes by time of day
    @MyNavPath("catchup?channelId={channelId}", CatchupFragment::class)
    class Catchup(val channelId: Long) : NavRoute()

    // The options of a movie or series: add it to the watchlist or take it out
    @MyNavPath("vod_options?vodId={vodId}&type={type}", VodOptionsFragment::class)
    class VodOptions(val vodId: Long, val type: Category.Type) : NavRoute()

    // A movie's or a series' trailer, handed over to a video app
    @MyNavPath("vod_trailer?vodId={vodId}&type={type}", VodTrailerFragment::class)
    class VodTrailer(val vodId: Long, val type: Category.Type) : NavRoute()

    // A channel's details; groupId: the key of the user's group it is listed in, if any
    @MyNavPath("channel?channelId={channelId}&groupId={groupId}", ChannelDetailsDialog::class, dialog = true)
    class Channel(val channelId: Long, val groupId: String? = null) : NavRoute()

    // A channel's options: the groups to add it to
    @MyNavPath("channel_options?channelId={channelId}", com.solsanor.iptv.scenes.live_tv.fragments.GroupsDialog::class, dialog = true)
    class ChannelOptions(val channelId: Long) : NavRoute()

    // The home tabs on their own
    @MyNavPath("live_tv", HomeLiveTvFragment::class)
    object LiveTv : NavRoute()

    @MyNavPath("movies", MoviesFragment::class)
    object Movies : NavRoute()

    @MyNavPath("series", SeriesFragment::class)
    object Series : NavRoute()

    // The watchlist and the favourite channels
    @MyNavPath("favorites", FavoritesFragment::class)
    object Favorites : NavRoute()

    // The movies, episodes and channels watched
    @MyNavPath("history", HistoryFragment::class)
    object History : NavRoute()

    @MyNavPath("about", AboutFragment::class)
    object About : NavRoute()

    /**
     * The title goes into the path unescaped, so a title holding & or ? changes the query.
     */
    @MyNavPath("text_page?title={title}", TextPageFragment::class)
    class TextPage(val title: String) : NavRoute()

    private companion object {
        // Group 1 is the field name, made of word characters only.
        val PLACEHOLDER = Regex("\\{(\\w+)\\}")
    }
}

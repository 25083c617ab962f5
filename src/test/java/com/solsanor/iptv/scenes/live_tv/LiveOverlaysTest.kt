package com.solsanor.iptv.scenes.live_tv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.exoplayer2.Player
import com.solsanor.iptv.Host
import com.solsanor.iptv.LegacyActivity
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import com.studioapp.nextv.ryzeenflix.R
import di.injection
import fr.nextv.domain.resolvers.ChannelResolver
import kotlinx.coroutines.runBlocking
import navigation.NavRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.ExoPlayerController
import stubs.XtreamServer
import com.solsanor.iptv.utils.premium.BillingStandIn
import java.io.File
import java.time.Duration

// The live TV overlays, favourites and history, the time limit
@RunWith(RobolectricTestRunner::class)
class LiveOverlaysTest {
    /**
     * Reads the shared catalogue directly; no test here changes it.
     */
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @Before
    fun freshRun() {
        // Run before each test so the time-limit tests count from their own first stream.
        ExoPlayerController.firstStreamAt = null
    }

    @After
    fun stop() = server.stop()

    private fun openLivePlayer(route: NavRoute.LivePlayer = NavRoute.LivePlayer(false, -1, -1, -1)): LegacyActivity {
        Host.download(server.port)
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(route.route)
        Host.run()
        // The hint shown on the first visit
        Host.press(KeyEvent.KEYCODE_BACK)
        assertTrue(Host.runUntil { activity.playing() == stream(101) })
        return activity
    }

    /**
     * single() throws unless exactly one live fragment is attached.
     */
    private fun LegacyActivity.liveTv() = navHostFragment.childFragmentManager.fragments.filterIsInstance<LiveTvFragment>().single()

    private fun LegacyActivity.player(): Player = liveTv().playerManager!!.player

    private fun LegacyActivity.playing(): String? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<LiveTvFragment>().singleOrNull()?.playerManager?.player?.currentMediaItem
            ?.localConfiguration?.uri?.toString()

    private fun Player.url() = currentMediaItem?.localConfiguration?.uri.toString()

    private fun stream(id: Int) = "http://127.0.0.1:${server.port}/live/demo/demo/$id.ts"

    /**
     * Moves the main looper's clock forward by the given minutes and runs the tasks that fall due;
     * Host.run then handles what they post.
     */
    private fun passMinutes(minutes: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))
        Host.run()
    }

    /**
     * The message view of the topmost window, or null when nothing is shown there.
     */
    private fun shownMessage(): String? = Host.topWindow().findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun LegacyActivity.text(id: Int): String? = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    // OK opens the top frame on the channel's programme now, from the server's EPG; OK again opens the channel's
    // details; its tabs go to the ones to come and to the stream info; BACK closes it
    @Test
    fun theTopFrameShowsTheProgrammeNowAndTheNext() {
        val activity = openLivePlayer()
        // The top frame's tab row, shown with it
        val topFrame = { activity.findViewById<View>(R.id.topFrameActions)?.isShown == true }
        assertFalse(topFrame())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The programme title waits on the server's EPG, hence runUntil.
        assertTrue(Host.runUntil { activity.text(R.id.tvInfoDescriptionTitle) == "Newsroom Live" })
        assertTrue(topFrame())
        assertEquals("Aurora News", activity.text(R.id.tvInfoTitle))
        assertEquals("Newsroom Live on aurora.news.", activity.text(R.id.tvInfoDescription))
        // OK on the Info tab opens the channel's details (ClickHandler 5); BACK goes back to the top frame
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { dialogText(R.id.title) == "Aurora News" })
        Host.press(KeyEvent.KEYCODE_BACK)
        assertTrue(Host.runUntil { topFrame() && activity.findViewById<View>(R.id.topFrameActions)!!.hasFocus() })

        // Info, Past, Future
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        val titles = { activity.findViewById<ViewGroup>(R.id.grid)?.takeIf { it.isShown }?.children?.map { it.findViewById<TextView>(R.id.title)!!.text.toString() }?.toList() }
        assertTrue(Host.runUntil { titles()?.firstOrNull() == "Weather Hour" })
        assertEquals(listOf("Weather Hour", "Evening Report", "Late Headlines"), titles()!!.take(3))
        // Captions, Actions, then the stream info's cards: the stream's address first
        repeat(3) { Host.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertTrue(Host.runUntil { titles()?.firstOrNull() == stream(101) })

        // BACK closes the top frame without changing the stream.
        Host.press(KeyEvent.KEYCODE_BACK)
        assertFalse(topFrame())
        assertEquals(stream(101), activity.playing())
    }

    // The programme lists' keys (EventHandler 3): UP goes back to the tab row; DOWN pressed in the list closes the top frame
    @Test
    fun downInTheProgrammesClosesTheTopFrame() {
        val activity = openLivePlayer()
        val topFrame = { activity.findViewById<View>(R.id.topFrameActions)?.isShown == true }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { topFrame() })
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // Waits for the programmes to load, so the DOWN below has a list to go to.
        assertTrue(Host.runUntil { (activity.findViewById<ViewGroup>(R.id.grid)?.childCount ?: 0) > 0 })
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // The first DOWN moves focus into the list; it does not close the frame.
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.grid)?.hasFocus() == true })
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.topFrameActions)?.hasFocus() == true })
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // The second DOWN, pressed inside the list, closes the frame.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(Host.runUntil { !topFrame() })
    }

    // The Actions tab ("other sources") lists the playing channel in the second playlist; OK plays it there
    @Test
    fun otherSourcesListTheChannelInTheSecondPlaylistAndPlayIt() {
        // A second playlist on the same server, whose stream paths carry these credentials.
        Host.download(server.port, "alice", "secret")
        val activity = openLivePlayer()
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.topFrameActions)?.isShown == true })
        // Four RIGHTs go from Info to Actions: Past, Future, Captions, Actions.
        repeat(4) { Host.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        val sources = { activity.findViewById<ViewGroup>(R.id.audios)?.takeIf { it.isShown }?.children?.map { it.findViewById<TextView>(R.id.title)!!.text.toString() }?.toList() }
        assertTrue(Host.runUntil { sources() == listOf("News") })
        // DOWN moves from the tab row into the sources list.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.playing() == "${server.url}/live/alice/secret/101.ts" })
    }

    private fun dialogText(id: Int): String? = Host.topWindow().findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    // A long OK opens the channel's details; its watchlist action makes the channel a favourite, which a new
    // start of the app still shows; the channel watched can be removed from the recently watched
    @Test
    fun aFavouriteSurvivesARestartAndAChannelLeavesTheHistory() {
        val activity = openLivePlayer()
        Host.longPress(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { dialogText(R.id.title) == "Aurora News" })
        assertEquals(activity.getString(R.string.add_to_my_watchlist), dialogText(R.id.toggleFav))
        // The details open with focus on the watchlist action.
        assertEquals(R.id.toggleFav, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { dialogText(R.id.toggleFav) == activity.getString(R.string.remove_from_my_watchlist) })

        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.removeFromHistory, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { dialogText(R.id.removeFromHistory) == null })
        val channels: ChannelResolver by injection.instance()
        // The history is empty because Aurora News was the only channel watched.
        assertEquals(emptyList<String>(), runBlocking { channels.recentlyWatched() }.map { it.name })

        activity.finish()
        val again = Host.start()
        // No BACK here, since the hint shows on the first visit only.
        again.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, -1, -1, -1).route)
        assertTrue(Host.runUntil { again.playing() == stream(101) })
        Host.longPress(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { dialogText(R.id.toggleFav) == activity.getString(R.string.remove_from_my_watchlist) })
        assertEquals(listOf("Aurora News"), runBlocking { channels.favorites() }.map { it.name })
    }

    // The recently watched list the channels tuned, the latest first; a favourite added later comes first
    @Test
    fun theRecentlyWatchedAndTheFavouritesListTheLatestFirst() {
        val activity = openLivePlayer()
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(Host.runUntil { activity.playing() == stream(102) })
        val channels: ChannelResolver by injection.instance()
        // Newest first.
        assertEquals(listOf("Metro 24", "Aurora News"), runBlocking { channels.recentlyWatched() }.map { it.name })
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(Host.runUntil { activity.playing() == stream(101) })
        // Tuning Aurora News again moves it back to the top, without a second entry.
        assertEquals(listOf("Aurora News", "Metro 24"), runBlocking { channels.recentlyWatched() }.map { it.name })

        val liveTv: LiveTvViewModel = activity.liveTv().viewModel
        runBlocking {
            // Metro 24 is added first and Aurora News after, with a short pause between the two.
            // The list below puts the later one first.
            liveTv.toggleFav(liveTv.channelsState.value[1])
            Thread.sleep(5)
            liveTv.toggleFav(liveTv.channelsState.value[0])
        }
        assertEquals(listOf("Aurora News", "Metro 24"), runBlocking { channels.favorites() }.map { it.name })
        // A second toggle takes the favourite back
        runBlocking { liveTv.toggleFav(liveTv.channelsState.value[0].let { it.copy(item = channels.fetchChannel(it.id)!!) }) }
        assertEquals(listOf("Metro 24"), runBlocking { channels.favorites() }.map { it.name })
    }

    // After the limit a user who is not premium is told so, the player stops, and zapping does not play again
    @Test
    fun theTimeLimitStopsAUserWhoIsNotPremium() {
        val activity = openLivePlayer()
        // At 29 minutes nothing has happened yet; one more minute, 30 in all, reaches the limit.
        passMinutes(29)
        assertEquals(null, shownMessage())
        assertEquals(stream(101), activity.playing())
        passMinutes(1)
        assertEquals(activity.getString(R.string.snack_message_premium_livetv_exceed), shownMessage())
        // The player has no media item left.
        assertEquals(null, activity.playing())

        // BACK dismisses the message, then UP tries to zap.
        Host.press(KeyEvent.KEYCODE_BACK)
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        Host.run(Duration.ofSeconds(2))
        assertEquals(null, activity.playing())
    }

    // The limit counts from the first stream of the run: leaving the player and coming back does not restart it
    @Test
    fun theLimitStaysInForceWhenThePlayerIsOpenedAgain() {
        val activity = openLivePlayer()
        // 20 minutes here plus 10 after reopening make 30, which is the same limit as in a single
        // session.
        passMinutes(20)
        Host.press(KeyEvent.KEYCODE_BACK)
        // BACK leaves the player for the home destination.
        assertEquals("home", activity.navHostFragment.navController.currentDestination?.route)
        activity.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, -1, -1, -1).route)
        assertTrue(Host.runUntil { activity.playing() == stream(101) })
        passMinutes(10)
        assertEquals(activity.getString(R.string.snack_message_premium_livetv_exceed), shownMessage())
    }

    // A premium user's chronometer does not tick
    @Test
    fun aPremiumUserIsNotStopped() {
        val billing: BillingStandIn by injection.instance()
        // Set before the player opens. Sixty minutes below is twice the limit.
        billing.authorization = AuthorizationStatus.DeviceAuthorized
        val activity = openLivePlayer()
        passMinutes(60)
        assertEquals(null, shownMessage())
        assertEquals(stream(101), activity.playing())
    }
}

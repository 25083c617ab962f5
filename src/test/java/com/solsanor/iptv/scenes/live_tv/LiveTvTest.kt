package com.solsanor.iptv.scenes.live_tv

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.solsanor.iptv.Host
import com.solsanor.iptv.LegacyActivity
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import di.injection
import kotlinx.coroutines.runBlocking
import preferences.LiveTvPreferences
import navigation.NavRoute
import org.junit.After
import androidx.lifecycle.Lifecycle
import com.studioapp.nextv.ryzeenflix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import stubs.XtreamServer
import java.io.File
import java.time.Duration
import kotlin.time.Duration.Companion.seconds

// Watch a channel of the current playlist, zap, go back Home
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    /**
     * JUnit builds a new test object for each test, so each test starts its own server on its own
     * port, and stop() ends it.
     */
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    // The playlist of the stand-in downloaded, the app started Home, then the LivePlayer route opened
    private fun openLivePlayer(route: NavRoute.LivePlayer): LegacyActivity {
        Host.download(server.port)
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(route.route)
        Host.run()
        // The hint shown on the first visit
        Host.press(KeyEvent.KEYCODE_BACK)
        return activity
    }

    /**
     * single() fails if the nav host holds more than one fragment, and the !! fails while the
     * fragment has no player manager yet.
     */
    private fun LegacyActivity.player(): Player =
        (navHostFragment.childFragmentManager.fragments.single() as LiveTvFragment).playerManager!!.player

    /**
     * A player with no media item gives "null" here rather than throwing, so it never equals a
     * stream URL.
     */
    private fun Player.url() = currentMediaItem?.localConfiguration?.uri.toString()

    private fun stream(id: Int) = "http://127.0.0.1:${server.port}/live/demo/demo/$id.ts"

    @Test
    fun watchAChannelZapAfterTheDelayAndGoBackHome() {
        val preferences: LiveTvPreferences by injection.instance()
        // The delay is stored before the screen opens, so the zap below waits 3 seconds.
        runBlocking { preferences.updateLiveInterface { copy(zapDelay = 3.seconds) } }
        // With these arguments, the assertions below show that the first channel of the first
        // category plays.
        val activity = openLivePlayer(NavRoute.LivePlayer(true, -1, -1, -1))
        // The route's arguments follow '?', so only the destination name is compared.
        assertEquals("live_player", activity.navHostFragment.navController.currentDestination?.route?.substringBefore('?'))
        val player = activity.player()
        // The first channel of the first category plays
        assertTrue(Host.runUntil { player.url() == stream(101) })
        assertTrue(player.playWhenReady)
        // Video does not decode here: what counts is that the player goes to prepare the stream
        val states = mutableListOf<Int>()
        // The listener is added after the first stream plays, so a BUFFERING state can only come
        // from the zapped channel.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                states += state
            }
        })

        // Up tunes the next channel once the delay has passed
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        // Just after the press the old stream still plays, because the zap waits for the delay.
        assertEquals(stream(101), player.url())
        // This matches the zapDelay of 3 seconds set above.
        Host.run(Duration.ofSeconds(3))
        assertEquals(stream(102), player.url())
        assertTrue(Player.STATE_BUFFERING in states)

        Host.press(KeyEvent.KEYCODE_BACK)
        assertEquals("home", activity.navHostFragment.navController.currentDestination?.route)
    }

    // The horizontal overlays (the default) leave the video uncovered while they are hidden, and a pause of the screen
    // keeps its one player
    @Test
    fun thePanelsStayHiddenAndAPauseKeepsThePlayer() {
        val activity = openLivePlayer(NavRoute.LivePlayer(true, -1, -1, -1))
        val fragment = activity.navHostFragment.childFragmentManager.fragments.single() as LiveTvFragment
        assertTrue(Host.runUntil { fragment.playerManager?.player?.url() == stream(101) })
        for (panel in listOf(R.id.navigationContainer, R.id.channelsGridContainer)) assertTrue(fragment.childFragmentManager.findFragmentById(panel)!!.isHidden)

        val player = activity.player()
        // STARTED and then RESUMED pauses the fragment and resumes it. assertSame then shows the
        // player was kept, not rebuilt.
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED))
            activity.navHostFragment.childFragmentManager.beginTransaction().setMaxLifecycle(fragment, state).commitNow()
        Host.run()
        assertSame(player, activity.player())
    }

    // The zap stops at the ends of the category's channels, and a held key does not zap
    @Test
    fun zapStaysWithinTheCategory() {
        // Channel 102 of category 1 is the category's last channel. Up does not move past it, and
        // Down does not move past 101.
        val activity = openLivePlayer(NavRoute.LivePlayer(false, 102, 1, -1))
        val player = activity.player()
        assertTrue(Host.runUntil { player.url() == stream(102) })
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        Host.run()
        assertEquals(stream(102), player.url())
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(Host.runUntil { player.url() == stream(101) })
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.run()
        assertEquals(stream(101), player.url())

        // Key repeats of a held Up, without its release
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 0))
        // Neither the first press (repeat 0) nor its repeat (repeat 1) is followed by ACTION_UP,
        // and 101 must stay.
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 1))
        Host.run()
        assertEquals(stream(101), player.url())
    }

    /**
     * Collects the texts of a view tree depth-first, each TextView's text in child order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    // A stream the player cannot load (the server gone) shows the player's error in the error dialog
    @Test
    fun aPlaybackErrorShowsTheErrorDialog() {
        val activity = openLivePlayer(NavRoute.LivePlayer(false, 102, 1, -1))
        assertTrue(Host.runUntil { activity.player().url() == stream(102) })
        assertTrue(Host.topWindow().texts().none { it.startsWith("An error occurred: ") })
        // With the server gone, the next channel's stream cannot load.
        server.stop()
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(Host.runUntil { Host.topWindow().texts().any { it.startsWith("An error occurred: ") } })
    }
}

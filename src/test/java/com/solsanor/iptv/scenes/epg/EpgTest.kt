package com.solsanor.iptv.scenes.epg

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import keybindings.KeyAction
import keybindings.KeyBinding
import preferences.LiveTvPreferences
import android.widget.TextView
import androidx.core.view.children
import com.solsanor.iptv.Host
import com.solsanor.iptv.LegacyActivity
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.studioapp.nextv.ryzeenflix.R
import content.EpgInfo
import di.injection
import fr.nextv.domain.resolvers.EpgResolver
import fr.nextv.domain.resolvers.ProfileResolver
import java.io.File
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import model.EpgSettings
import navigation.NavRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import player.ExoPlayerController
import stubs.XtreamServer

// A channel's EPG, with the playlist's time offset, and a programme's details
@RunWith(RobolectricTestRunner::class)
class EpgTest {
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    private fun LegacyActivity.playing(): String? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<LiveTvFragment>().singleOrNull()?.playerManager?.player?.currentMediaItem
            ?.localConfiguration?.uri?.toString()

    private fun titles(): List<String>? = Host.topWindow().findViewById<ViewGroup>(R.id.grid)?.takeIf { it.isShown }?.children
        ?.map { it.findViewById<TextView>(R.id.title)!!.text.toString() }?.toList()

    private fun focusedTitle(): String? = Host.topWindow().findFocus()?.findViewById<TextView>(R.id.title)?.text?.toString()

    // From the channel details of the live player, the EPG lists the channel's programmes shifted by the playlist's
    // offset (one hour later), the one on now focused; a past one's details replay it from the catch-up URL
    @Test
    fun theChannelEpgShowsTheShiftedProgrammesAndReplaysAPastOne() {
        val profile = Host.download(server.port)
        val profiles: ProfileResolver by injection.instance()
        // The offset moves every programme of this playlist one hour later.
        runBlocking { profiles.update(profile.copy(epgSettings = EpgSettings(timeOffset = 1.hours))) }
        // The value is held on the class and carries over between tests in the process, so it is
        // cleared before the player starts.
        ExoPlayerController.firstStreamAt = null
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, -1, -1, -1).route)
        Host.run()
        Host.press(KeyEvent.KEYCODE_BACK)
        assertTrue(Host.runUntil { activity.playing()?.endsWith("/live/demo/demo/101.ts") == true })

        // A long OK on the player opens the channel's details.
        Host.longPress(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(R.id.epg)?.isShown == true })
        while (Host.focusedId() != R.id.epg) Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { titles()?.isNotEmpty() == true && focusedTitle() != null })
        // Only the first three are checked; the grid may list more.
        assertEquals(listOf("Morning Briefing", "World Desk", "Market Watch"), titles()!!.take(3))
        // Market Watch (the hour before this one on the server) is on now, one hour later
        assertEquals("Market Watch", focusedTitle())

        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals("World Desk", focusedTitle())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(R.id.description)?.text?.contains("World Desk on aurora.news.") == true })
        Host.topWindow().findViewById<TextView>(android.R.id.button1)!!.performClick()
        // World Desk is shown from an hour ago to now: an hour's replay from its shifted start
        val hourStart = Clock.System.now().let { Instant.fromEpochSeconds(it.epochSeconds - it.epochSeconds % 3600) }
        // World Desk's shifted start, an hour before hourStart, formatted in the system zone as
        // the catch-up URL expects.
        val date = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm").format((hourStart - 1.hours).toJavaInstant().atZone(ZoneId.systemDefault()))
        assertTrue(Host.runUntil { activity.playing() == "${server.url}/timeshift/demo/demo/60/$date/101.ts" })
    }

    // The EPG grid of the live player (bound here to RIGHT) has a row of programmes per channel of the list, from the
    // one on now; a programme opens its details
    @Test
    fun theEpgGridShowsTheChannelsProgrammes() {
        Host.download(server.port)
        val preferences: LiveTvPreferences by injection.instance()
        // ShowEpg is rebound to a plain press of RIGHT (false), so the test can open the grid with
        // one key.
        runBlocking { preferences.updateLiveInterface { copy(keyBindings = keyBindings.with(KeyAction.ShowEpg, KeyBinding(KeyEvent.KEYCODE_DPAD_RIGHT, false))) } }
        ExoPlayerController.firstStreamAt = null
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, -1, -1, -1).route)
        Host.run()
        Host.press(KeyEvent.KEYCODE_BACK)
        assertTrue(Host.runUntil { activity.playing()?.endsWith("/live/demo/demo/101.ts") == true })

        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        val row = { index: Int -> activity.findViewById<ViewGroup>(R.id.programGuideGrid)?.takeIf { it.isShown }?.getChildAt(index)?.texts() }
        assertTrue(Host.runUntil { row(1) != null })
        assertEquals(listOf("Aurora News", "Newsroom Live", "Weather Hour"), row(0)!!.take(3))
        assertEquals(listOf("Metro 24", "Local Voices", "Council Watch"), row(1)!!.take(3))
        // Focus may be on a cell holding a title or on a bare TextView.
        assertEquals("Newsroom Live", focusedTitle() ?: (Host.topWindow().findFocus() as? TextView)?.text?.toString())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(R.id.description)?.text?.contains("Newsroom Live on aurora.news.") == true })
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    // The offset moves every programme, and the history days keep only the programmes that ended since then
    @Test
    fun theOffsetShiftsTheProgrammesAndTheHistoryDaysDropTheOlder() {
        // A fixed instant keeps the cut-off and the shifted times independent of the clock.
        val now = Instant.parse("2026-03-10T12:00:00Z")
        val programmes = listOf(
            EpgInfo("Old", null, null, now - 50.hours, now - 49.hours),
            EpgInfo("Yesterday", null, null, now - 20.hours, now - 19.hours),
            EpgInfo("Now", null, null, now - 30.minutes, now + 30.minutes),
        )
        // Two history days cut at now - 48h: Old, which ended at now - 49h, is dropped; Yesterday,
        // which ended at now - 19h, stays.
        val shifted = EpgResolver.applySettings(programmes, EpgSettings(historyDays = 2, timeOffset = (-90).minutes), now)
        assertEquals(listOf("Yesterday", "Now"), shifted.map { it.title })
        // Now's start, now - 30min, moved by -90min, lands at now - 2h.
        assertEquals(now - 2.hours, shifted[1].start)
        // With no history day, only a programme that has not ended yet, Now ending at now + 30min,
        // is kept.
        assertEquals(listOf("Now"), EpgResolver.applySettings(programmes, EpgSettings(historyDays = 0), now).map { it.title })
    }
}

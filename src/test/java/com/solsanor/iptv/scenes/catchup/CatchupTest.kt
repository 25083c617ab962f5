package com.solsanor.iptv.scenes.catchup

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsanor.iptv.Host
import com.solsanor.iptv.ui.PickerButton
import com.solsanor.iptv.LegacyActivity
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.studioapp.nextv.ryzeenflix.R
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.XtreamServer

// The catch-up screen, the date picker and the replay of a past programme
@RunWith(RobolectricTestRunner::class)
class CatchupTest {
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    private val zone = java.util.TimeZone.getDefault()

    @After
    fun stop() {
        server.stop()
        java.util.TimeZone.setDefault(zone)
    }

    /**
     * Unlike a visibility-filtered walk, this one also collects hidden TextViews; callers drop the
     * empty strings.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun LegacyActivity.playing(): String? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<LiveTvFragment>().singleOrNull()?.playerManager?.player?.currentMediaItem
            ?.localConfiguration?.uri?.toString()

    // The menu's Catch-up lists the channels with an archive; one of them shows itself then its past programmes, and the date
    // picker's yesterday at 12:00 for an hour plays the server's catch-up URL of that time (the device's local time)
    @Test
    fun theDatePickerReplaysTheChosenHourOfAReplayableChannel() {
        // A zone two hours off UTC makes the URL's 12-00 prove the catch-up time is formatted in
        // the device's local time.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+02:00"))
        Host.download(server.port)
        val activity = Host.start()
        // Two DOWNs go from Home past TV to the Catch-up entry.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.replay, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val grid = { activity.findViewById<View>(R.id.grid)?.texts()?.filter { it.isNotEmpty() } }
        assertTrue(Host.runUntil { grid()?.isNotEmpty() == true })
        // Only channels with an archive are listed here.
        assertEquals(listOf("Aurora News", "Pitchside One", "Puddle TV"), grid())

        val rows = { activity.findViewById<View>(R.id.rows)?.texts()?.filter { it.isNotEmpty() } }

        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { rows()?.contains("Market Watch") == true })
        assertTrue(rows()!!.containsAll(listOf("Morning Briefing", "World Desk")))
        // At most six presses, stopping as soon as the action button has focus.
        repeat(6) { if (Host.focusedId() != R.id.action) Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(R.id.action, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.focusedId() == R.id.day })
        // RIGHT on the day field moves the date to yesterday; the hour and the duration keep 12:00
        // and 1h.
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        while (Host.focusedId() != R.id.submit) Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // LocalDate.now() uses the default zone set above, matching the date the player formats.
        val date = LocalDate.now().minusDays(1)
        // The 60 is the hour's duration in minutes, and 101 is the channel's stream id.
        assertTrue(Host.runUntil { activity.playing() == "${server.url}/timeshift/demo/demo/60/$date:12-00/101.ts" })
        // The picker closed on submit
        assertEquals(null, Host.topWindow().findViewById<View>(R.id.day))
    }

    // A channel with no programme in its archive (Metro 24 keeps none) shows the empty state, whose action opens the
    // date picker
    @Test
    fun aChannelWithoutPastProgrammesShowsTheEmptyState() {
        Host.download(server.port)
        val activity = Host.start()
        // The route is opened directly, with 102, the channel whose archive holds no programme.
        activity.navHostFragment.navController.navigate(navigation.NavRoute.Catchup(102).route)
        val rows = { activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<CatchupFragment>().singleOrNull()?.view?.findViewById<View>(R.id.rows)?.texts()?.filter { it.isNotEmpty() } }
        assertTrue(Host.runUntil { rows()?.isNotEmpty() == true })
        assertEquals(listOf("Metro 24", "No programme information", "The guide has no past programme for this channel", "Choose a date"), rows())
        activity.findViewById<View>(R.id.action)!!.performClick()
        assertTrue(Host.runUntil { Host.focusedId() == R.id.day })

        // The hour moved down to midnight keeps the duration of an hour
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.hour, Host.focusedId())
        // From 12:00, each LEFT goes back one hour: twelve presses reach 00:00.
        repeat(12) { Host.press(KeyEvent.KEYCODE_DPAD_LEFT) }
        val label = { id: Int -> Host.topWindow().findViewById<PickerButton>(id)!!.binding.leftText.text.toString() }
        assertEquals("00:00", label(R.id.hour))
        assertEquals("1h", label(R.id.duration))
    }
}

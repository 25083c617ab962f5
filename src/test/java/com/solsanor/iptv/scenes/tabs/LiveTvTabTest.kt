package com.solsanor.iptv.scenes.tabs

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import com.solsanor.iptv.Host
import di.injection
import fr.nextv.domain.resolvers.ChannelResolver
import kotlinx.coroutines.runBlocking
import org.kodein.di.instance
import com.studioapp.nextv.ryzeenflix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.XtreamServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LiveTvTabTest {
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    // J2: LEFT from the Live TV tab's groups opens the menu on the tab's entry, and the groups column hides meanwhile
    @Test
    fun theGroupsHideWhileTheMenuIsOpen() {
        Host.download(server.port)
        val activity = Host.start()
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val groups = { activity.findViewById<VerticalGridView>(R.id.groups) }
        assertTrue(Host.runUntil { (groups()?.childCount ?: 0) > 0 })
        groups()!!.requestFocus()
        assertTrue(Host.runUntil { groups()!!.translationX == 0f })
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(R.id.tv, Host.focusedId())
        assertTrue(Host.runUntil { groups()!!.translationX < 0f })
    }

    // J13: the Live TV entry of the menu shows the playlist's categories and the channel rows (recently watched, recently added, categories);
    // a category chosen in the group list fills the grid with its channels, and a channel opens the live player
    @Test
    fun liveTvTabShowsChannelsAndPlaysOne() {
        runBlocking {
            Host.download(server.port)
            val channels: ChannelResolver by injection.instance()
            channels.markWatched(channels.fetchChannel(201)!!)
        }
        val activity = Host.start()
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.tv, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val rows = { activity.findViewById<VerticalGridView>(R.id.rows) }
        val grid = { activity.findViewById<View>(R.id.grid)!!.texts().filter { it.isNotEmpty() } }
        assertTrue(Host.runUntil { (rows()?.getChildAt(0)?.texts()?.size ?: 0) > 1 && grid().isNotEmpty() })
        assertEquals(listOf("News", "Sports", "Kids"), activity.findViewById<View>(R.id.groups)!!.texts().take(3))
        // the rows: recently watched, then a row per category
        assertEquals(listOf("Recently watched", "Pitchside One", "3"), rows()!!.getChildAt(0).texts().filter { it.isNotEmpty() })
        // then the channels by their date of addition, the latest first (Puddle TV, then Pitchside One)
        rows()!!.selectedPosition = 1
        val recent = { (0 until rows()!!.childCount).map { rows()!!.getChildAt(it).texts().filter { text -> text.isNotEmpty() }.take(5) }.firstOrNull { it.firstOrNull() == "Recently added" } }
        assertTrue(Host.runUntil { recent() != null })
        assertEquals(listOf("Recently added", "Puddle TV", "5", "Pitchside One", "3"), recent())
        rows()!!.selectedPosition = 0
        // the first group (News) is selected: its channels in the grid
        assertEquals(listOf("Aurora News", "1", "Metro 24", "2"), grid())

        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("Aurora News", (Host.topWindow().findFocus()!!.parent as View).texts().first())
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("Metro 24", (Host.topWindow().findFocus()!!.parent as View).texts().first())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val entry = activity.navHostFragment.navController.currentBackStackEntry!!
        assertTrue(entry.destination.route!!.startsWith("live_player"))
        assertEquals(102L, entry.arguments!!.getLong("channelId"))
        assertEquals(1L, entry.arguments!!.getLong("categoryId"))
    }
}

package com.solsanor.iptv.scenes.tabs

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import com.solsanor.iptv.Host
import com.solsanor.iptv.ui.views.HomeMenuItem
import di.injection
import fr.nextv.domain.resolvers.ChannelResolver
import kotlinx.coroutines.runBlocking
import org.kodein.di.instance
import com.studioapp.nextv.ryzeenflix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    // From the Live TV tab's grid, LEFT slides the group list in while the menu shows only its icons;
    // LEFT from the group list opens the menu on the tab's entry, its labels shown, and the group list hides again
    @Test
    fun theGroupsHideWhileTheMenuIsOpen() {
        Host.download(server.port)
        val activity = Host.start()
        // Down from Home reaches the Live TV entry of the menu.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // These are lambdas so each check looks the view up again, and the view may still be
        // absent (null).
        val groups = { activity.findViewById<VerticalGridView>(R.id.groups) }
        val label = { activity.findViewById<HomeMenuItem>(R.id.tv)!!.textView }
        // Waits until both the group list and the grid have children before any key is pressed.
        assertTrue(Host.runUntil { (groups()?.childCount ?: 0) > 0 && activity.findViewById<ViewGroup>(R.id.grid)!!.childCount > 0 })
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(activity.findViewById<View>(R.id.grid)!!.hasFocus())
        // While the grid has the focus, the menu shows only its icons.
        assertFalse(label().isShown)
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(groups()!!.hasFocus())
        // A translationX of 0 means the group list has fully slid in, so this waits for the slide
        // to end.
        assertTrue(Host.runUntil { groups()!!.translationX == 0f })
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(R.id.tv, Host.focusedId())
        // A negative translationX means the group list has slid out to the left.
        assertTrue(Host.runUntil { groups()!!.translationX < 0f })
        assertTrue(label().isShown)
    }

    // The Live TV entry of the menu shows the playlist's categories and the selected one's channels;
    // a category chosen in the group list with the keys fills the grid with its channels, and a channel opens the live player
    @Test
    fun liveTvTabShowsChannelsAndPlaysOne() {
        Host.download(server.port)
        val activity = Host.start()
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.tv, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Empty texts are dropped. Each channel card gives its name and then its number.
        val grid = { activity.findViewById<View>(R.id.grid)!!.texts().filter { it.isNotEmpty() } }
        assertTrue(Host.runUntil { grid().isNotEmpty() })
        assertEquals(listOf("News", "Sports", "Kids"), activity.findViewById<View>(R.id.groups)!!.texts().take(3))
        // the first group (News) is selected: its channels in the grid
        assertEquals(listOf("Aurora News", "1", "Metro 24", "2"), grid())

        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // The focus is on a child of the card, and the card's texts are read from its parent.
        assertEquals("Aurora News", (Host.topWindow().findFocus()!!.parent as View).texts().first())
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        // Left returns to the group list, and Down selects its second group, Sports.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(listOf("Sports"), Host.topWindow().findFocus()!!.texts())
        assertTrue(Host.runUntil { grid() == listOf("Pitchside One", "3", "Trackline Sports", "4") })
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // The first Right enters the grid on its first card, and the second moves to the next
        // card.
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("Trackline Sports", (Host.topWindow().findFocus()!!.parent as View).texts().first())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val entry = activity.navHostFragment.navController.currentBackStackEntry!!
        assertTrue(entry.destination.route!!.startsWith("live_player"))
        // Trackline Sports opens as channel 202 of category 2.
        assertEquals(202L, entry.arguments!!.getLong("channelId"))
        assertEquals(2L, entry.arguments!!.getLong("categoryId"))
    }

    // DOWN from the grid reaches the rows (recently watched, then the channels by their date of addition, the
    // latest first) and UP goes back; a channel of a row opens the live player
    @Test
    fun liveTvRowsAreReachedWithTheKeys() {
        runBlocking {
            Host.download(server.port)
            val channels: ChannelResolver by injection.instance()
            // Channel 201 is marked watched before start, so the Recently watched row exists.
            channels.markWatched(channels.fetchChannel(201)!!)
        }
        val activity = Host.start()
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val rows = { activity.findViewById<VerticalGridView>(R.id.rows) }
        // Waits until the first row shows more than its title and the grid has cards.
        assertTrue(Host.runUntil { (rows()?.getChildAt(0)?.texts()?.size ?: 0) > 1 && activity.findViewById<ViewGroup>(R.id.grid)!!.childCount > 0 })
        val focusedRow = { rows()!!.findContainingItemView(Host.topWindow().findFocus()!!)!!.texts().filter { it.isNotEmpty() }.take(5) }
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // Pitchside One (number 3) is channel 201, marked watched above.
        assertEquals(listOf("Recently watched", "Pitchside One", "3"), focusedRow())
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(listOf("Recently added", "Puddle TV", "5", "Pitchside One", "3"), focusedRow())
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        // Two Ups go back from the second row to the grid.
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(activity.findViewById<View>(R.id.grid)!!.hasFocus())
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // Two Downs reach Recently added, and its first card, Puddle TV, is channel 301.
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val entry = activity.navHostFragment.navController.currentBackStackEntry!!
        assertTrue(entry.destination.route!!.startsWith("live_player"))
        assertEquals(301L, entry.arguments!!.getLong("channelId"))
    }
}

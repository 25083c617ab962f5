package com.solsanor.iptv.scenes.tabs

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import com.solsanor.iptv.Host
import com.solsanor.iptv.scenes.tabs.fragments.movies.MoviesFragment
import com.solsanor.iptv.scenes.tabs.fragments.series.SeriesFragment
import com.studioapp.nextv.ryzeenflix.R
import model.Category
import navigation.MyNavPath
import navigation.NavRoute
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
class VodTabsTest {
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    // The Movies tab of the menu shows the playlist's categories, its trending and recently added rows;
    // LEFT from a card reaches the category list, a category chosen there shows its grid, and a card asks for its details route
    @Test
    fun moviesTabShowsRowsAndOpensAMovie() {
        Host.download(server.port)
        val activity = Host.start()
        val controller = activity.navHostFragment.navController
        // The details route is the path declared by MyNavPath on VodDetails. The !! fails if the
        // annotation is missing.
        val path = NavRoute.VodDetails::class.java.getAnnotation(MyNavPath::class.java)!!.path

        // Three Downs from Home reach the Movies entry.
        repeat(3) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(R.id.movies, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val rows = { activity.findViewById<VerticalGridView>(R.id.rows) }
        val groups = { activity.findViewById<View>(R.id.groups)!! }
        // The Movies tab has exactly two rows, trending and recently added.
        assertTrue(Host.runUntil { (rows()?.childCount ?: 0) == 2 })
        val tab = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        assertTrue(tab is MoviesFragment)
        assertEquals(listOf("Home", "Drama", "Comedy"), groups().texts())
        val (trending, recent) = (0 until 2).map { rows()!!.getChildAt(it).texts().filter { it.isNotEmpty() } }
        // a trending row's cards show their rank
        assertEquals(listOf("Trending movies", "1", "The Great Sock Heist", "2", "The Lantern Keeper"), trending.take(5))
        // Cards of this row give the title and then the rating.
        assertEquals(listOf("Recently added", "The Great Sock Heist", "7.8", "Quiet Harbour", "7.1"), recent.take(5))

        // The tab takes the focus to its group list; right goes to the first card of the first row, left back to the list
        assertTrue(groups().hasFocus())
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // Right from the group list lands on the first card of the first row.
        assertEquals(R.id.cardZer, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(groups().hasFocus())
        // Waits until the group list has fully slid back in.
        assertTrue(Host.runUntil { groups().translationX == 0f })
        // Home is the first group, so two Downs select Comedy.
        repeat(2) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf("Comedy"), Host.topWindow().findFocus()!!.texts())
        // the tab's grid (the rows' own grids share its id)
        val grid = { (tab as MoviesFragment).binding!!.grid }
        assertTrue(Host.runUntil { grid().isShown && grid().texts().filter { it.isNotEmpty() } == listOf("Wrong Number, Right Person", "6.5", "The Great Sock Heist", "7.8") })
        // While a category's grid shows, the rows are hidden.
        assertFalse(rows()!!.isShown)
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val entry = controller.currentBackStackEntry!!
        assertEquals(path, entry.destination.route)
        assertEquals(1004L, entry.arguments!!.getLong("vodId"))
        assertEquals(Category.Type.Movies, entry.arguments!!.getSerializable("type"))
        // The details route is asked for without playback.
        assertEquals(false, entry.arguments!!.getBoolean("withPlayback"))
    }

    // The Series tab's category list takes the keys as the Movies tab's: the second category's grid, a card's details;
    // LEFT from the list gives the menu the focus
    @Test
    fun seriesTabOpensACategoryWithTheKeys() {
        Host.download(server.port)
        val activity = Host.start()
        // Four Downs from Home reach the Series entry.
        repeat(4) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val groups = { activity.findViewById<VerticalGridView>(R.id.groups) }
        assertTrue(Host.runUntil { (groups()?.childCount ?: 0) == 3 })
        assertEquals(listOf("Home", "Mystery", "Animation"), groups()!!.texts())
        repeat(2) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        val tab = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single() as SeriesFragment
        val grid = { tab.binding!!.grid }
        assertTrue(Host.runUntil { grid().isShown && grid().texts().filter { it.isNotEmpty() } == listOf("Pebble & Moss", "7.9") })
        // Left from the group list gives the focus to the menu's Series entry.
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(R.id.series, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(groups()!!.hasFocus())
        // From the group list, Right enters the grid on its first card, Pebble & Moss.
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val entry = activity.navHostFragment.navController.currentBackStackEntry!!
        assertEquals(NavRoute.VodDetails::class.java.getAnnotation(MyNavPath::class.java)!!.path, entry.destination.route)
        // Pebble & Moss opens as series 503.
        assertEquals(503L, entry.arguments!!.getLong("vodId"))
        assertEquals(Category.Type.Series, entry.arguments!!.getSerializable("type"))
    }
}

/*
 * Robolectric tests of search. The first drives the whole app by key presses against a stub Xtream
 * server: it downloads the playlist, opens Search from Home, types queries and checks the result
 * grid, the no-result text and opening a channel. The second calls SearchViewModel.matches
 * directly on a built PlaylistContent, with no UI. The playlist must be downloaded before
 * Host.start so Home has content to search.
 */
package com.solsanor.iptv.scenes.search

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import com.solsanor.iptv.Host
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.Channel
import fr.nextv.domain.entities.SeriesItem
import fr.nextv.domain.resolvers.PlaylistContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.XtreamServer
import java.io.File

// Search the current playlist from the home menu
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Started on construction; JUnit builds a new instance for each test, so each test gets its
     * own server, stopped after it in stop.
     */
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    /**
     * Reads only the cards the grid has laid out, so it can be shorter than the adapter: three
     * matches for "the" give two titles here.
     */
    private fun titles(grid: VerticalGridView) =
        (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }

    // The field emptied, then the query typed on the remote's keyboard
    private fun type(input: TextView, query: String) {
        // Without this, each query's letters would be added after the previous query's.
        input.text = ""
        // Key code names are in capitals, so "news" is sent as the presses KEYCODE_N, KEYCODE_E,
        // KEYCODE_W, KEYCODE_S.
        for (letter in query) Host.press(KeyEvent.keyCodeFromString("KEYCODE_" + letter.uppercaseChar()))
    }

    @Test
    fun typedQueriesShowTheirResultsOrNoResultAndOpenOne() {
        Host.download(server.port)
        val activity = Host.start()
        // Home has the focus; the menu item above it is Search
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("search", activity.navHostFragment.navController.currentDestination?.route)
        val window = Host.topWindow()
        val input = window.findViewById<TextView>(R.id.passwordText)!!
        val grid = window.findViewById<VerticalGridView>(R.id.grid)!!
        val noResult = window.findViewById<TextView>(R.id.noResult)!!

        type(input, "the")
        // Two movies then a series; the grid shows the first two
        assertTrue(Host.runUntil { grid.adapter?.itemCount == 3 && titles(grid) == listOf("The Lantern Keeper", "The Great Sock Heist") })
        type(input, "zebra")
        // "zebra" matches nothing: the no-result text shows and the grid has no cards left.
        assertTrue(Host.runUntil { noResult.visibility == View.VISIBLE && grid.childCount == 0 })
        assertEquals("No result for zebra", noResult.text.toString())
        type(input, "news")
        assertTrue(Host.runUntil { titles(grid) == listOf("Aurora News") })
        assertEquals(View.GONE, noResult.visibility)
        // The card beside the field searches what it holds
        window.findViewById<View>(R.id.settings)!!.performClick()
        assertTrue(Host.runUntil { titles(grid) == listOf("Aurora News") })

        // Down to the results, up again to the field, down and open the channel
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(grid.hasFocus())
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(R.id.passwordText, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.navHostFragment.navController.currentDestination?.route?.startsWith("live_player") == true })
    }

    @Test
    fun matchingIgnoresCaseAndHiddenChannelsAndListsChannelsMoviesThenSeries() {
        val content = PlaylistContent(
            channels = listOf(Channel(1, "Sky Arts", 1, 1, 1), Channel(2, "Sky Hidden", 2, 1, 1, hidden = true)),
            movies = listOf(MovieItem(3, "Blue sky", 1), MovieItem(4, "Other", 1)),
            series = listOf(SeriesItem(5, "SKYLINE", 1)),
        )
        // " sky " is trimmed and matched without case: Sky Arts (1), Blue sky (3) and SKYLINE (5)
        // match, the hidden Sky Hidden (2) and Other (4) do not, and they come back in that order.
        assertEquals(listOf(1L, 3L, 5L), SearchViewModel.matches(content, " sky ").map {
            when (it) { is Channel -> it.id; is MovieItem -> it.id; else -> (it as SeriesItem).id }
        })
        // A query of only spaces matches nothing rather than everything.
        assertEquals(emptyList<Any>(), SearchViewModel.matches(content, "  "))
    }
}

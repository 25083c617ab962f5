/*
 * Robolectric UI tests of the Home tab. Each test drives the app through Host: it downloads the
 * playlist from a local XtreamServer, starts the activity and presses D-pad keys. It polls with
 * runUntil until the UI settles. Then it checks TextView texts, Compose semantics texts, the rows
 * adapter or the navigation back stack.
 */
package com.solsanor.iptv.scenes.tabs

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.leanback.widget.VerticalGridView
import app.home.ContentRow
import com.solsanor.iptv.Host
import com.solsanor.iptv.scenes.tabs.fragments.main.MainFragment
import com.studioapp.nextv.ryzeenflix.R
import data.FavoritesRepository
import di.injection
import fr.nextv.domain.entities.FavoriteState
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.Progress
import fr.nextv.domain.entities.SeriesItem
import fr.nextv.domain.resolvers.ChannelResolver
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.resolvers.ProgressStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import model.Category
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import stubs.XtreamServer
import java.io.File
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class MainTabTest {
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    /**
     * Collects texts depth-first in child order. Empty strings are kept, so callers filter them
     * out. Leaf views that are not TextViews add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    // The texts of the Compose views in the view tree
    private fun View.composeTexts(): List<String> {
        // Each node's own Text values come first, then its children's. Reading the unmerged tree
        // keeps the texts of merged descendants as separate entries.
        fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        // Compose content is read only from views that are ViewRootForTest. The function also
        // descends into every ViewGroup child, so a root nested anywhere in the window is reached.
        return (if (this is ViewRootForTest) semanticsOwner.unmergedRootSemanticsNode.texts() else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeTexts() } } ?: emptyList())
    }

    // Home opens on its tab, the menu's focus on it; LEFT from a row's first card hands the menu the focus back
    @Test
    fun homeOpensOnItsTabAndLeftFromAFirstCardFocusesTheMenu() {
        Host.download(server.port)
        val activity = Host.start()
        assertEquals(R.id.home, Host.focusedId())
        // A lambda rather than a value, so the grid is looked up afresh each time; it may not be
        // inflated yet.
        val rows = { activity.findViewById<VerticalGridView>(R.id.rows) }
        // The `?: 0` keeps polling while the grid is still missing.
        assertTrue(Host.runUntil { (rows()?.childCount ?: 0) > 0 })
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(rows()!!.hasFocus())
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(R.id.home, Host.focusedId())
    }

    // With its playlist deleted, the Home entry shows the no-playlist state in place of the rows
    @Test
    fun mainTabWithoutPlaylistSaysSo() {
        // The returned profile is kept for its uuid, which the deletion below needs.
        val profile = Host.download(server.port)
        Host.start()
        val profiles: ProfileResolver by injection.instance()
        runBlocking { profiles.delete(profile.uuid) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The no-playlist message is drawn by Compose, so only composeTexts can see it; texts()
        // would miss it.
        assertTrue(Host.runUntil { Host.topWindow().composeTexts().contains("No playlist found") })
    }

    // The Home entry of the menu shows the main tab: the hero banner, continue watching (movie and channel),
    // the watchlist, recently added and trending rows of the playlist; a card opens its details, a movie's or a series',
    // a long press its options
    @Test
    fun mainTabShowsRowsAndOpensAMovie() {
        // The progress, favourite and watched channel are stored before Host.start, so the tab's
        // first load already shows them.
        runBlocking {
            Host.download(server.port)
            val progress: ProgressStore by injection.instance()
            val favorites: FavoritesRepository by injection.instance()
            val channels: ChannelResolver by injection.instance()
            // 10 of 90 minutes watched, which gives the "80 minutes remaining" checked on the
            // card.
            progress.save(Category.Type.Movies, 1003, Progress(10.minutes, 90.minutes, Instant.fromEpochSeconds(1_000)))
            favorites.set(SeriesItem(503, "Pebble & Moss", 0), FavoriteState(true, Instant.fromEpochSeconds(1_000)))
            channels.markWatched(channels.fetchChannel(101)!!)
        }
        val activity = Host.start()
        assertEquals(R.id.home, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Walks three fragment managers down to the tab. singleOrNull and `as?` yield null until
        // MainFragment is attached, so runUntil keeps polling instead of throwing.
        val tab = { activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.singleOrNull() as? MainFragment }
        // Six rows: two continue-watching rows (movie, then channel), the watchlist, recently
        // added, and trending movies and series.
        assertTrue(Host.runUntil { tab()?.rowsAdapter?.size() == 6 })
        // The rows are read straight from the adapter. Each row's items are a flow, collected
        // below with toList.
        val contents = tab()!!.rowsAdapter.unmodifiableList<ContentRow>()
        val rows = contents.map { it.title }
        assertEquals(listOf("Recently watched", "Recently watched", "My watchlist", "Recently added", "Trending movies", "Trending series"), rows)
        val grid = activity.findViewById<VerticalGridView>(R.id.rows)!!
        // Both of the first two rows must be laid out, since they are checked as views.
        assertTrue(Host.runUntil { grid.childCount >= 2 })
        // continue watching: the movie's card with the time left (80 of 90 minutes)
        assertEquals(listOf("Recently watched", "Quiet Harbour", "Quiet Harbour", "80 minutes remaining"), grid.getChildAt(0).texts().filter { it.isNotEmpty() })
        assertEquals(listOf("Recently watched", "Aurora News", "1"), grid.getChildAt(1).texts().filter { it.isNotEmpty() })
        // the rows below: the watchlist, then recently added (series and movies by name)
        assertEquals(listOf("Pebble & Moss"), runBlocking { contents[2].items.toList() }.map { (it as MediaItem).name })
        assertEquals("Fogbound", runBlocking { contents[3].items.toList() }.map { (it as MediaItem).name }.first())
        // the hero banner shows the first row's first item
        assertEquals("Quiet Harbour", activity.findViewById<TextView>(R.id.title)!!.text.toString())

        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // The focused view sits inside the card, so its parent holds the card's texts.
        assertEquals("Quiet Harbour", (Host.topWindow().findFocus()!!.parent as View).texts().first())
        // a long press on the continue-watching card opens its options; back, and the card opens its details
        Host.topWindow().viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        // DOWN and UP are sent separately, with Host.run in between. The key stays held while the
        // looper runs, and the app takes this as a long press.
        Host.run()
        Host.topWindow().viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        Host.run()
        val options = activity.navHostFragment.navController.currentBackStackEntry!!
        assertTrue(options.destination.route!!.startsWith("vod_options"))
        // 1003 is the movie whose progress was saved, so the options belong to the
        // continue-watching card.
        assertEquals(1003L, options.arguments!!.getLong("vodId"))
        Host.press(KeyEvent.KEYCODE_BACK)
        // The card is looked up again after BACK because the rows may be rebuilt. It is the first
        // card of the first row.
        val card = { activity.findViewById<VerticalGridView>(R.id.rows)?.getChildAt(0)?.findViewById<ViewGroup>(R.id.grid)?.getChildAt(0) }
        assertTrue(Host.runUntil { card() != null })
        card()!!.performClick()
        val entry = activity.navHostFragment.navController.currentBackStackEntry!!
        assertTrue(entry.destination.route!!.startsWith("vod_details"))
        assertEquals(1003L, entry.arguments!!.getLong("vodId"))
        assertEquals(Category.Type.Movies, entry.arguments!!.getSerializable("type"))

        // a series of the watchlist opens its details (ClickHandler 9)
        Host.press(KeyEvent.KEYCODE_BACK)
        val rowsView = { activity.findViewById<VerticalGridView>(R.id.rows) }
        assertTrue(Host.runUntil { rowsView() != null })
        // The watchlist row is found by its title text rather than by position, since the grid
        // only lays out the rows near its selection. Setting selectedPosition to 2 inside the poll
        // scrolls it into view.
        val watchlist = { rowsView()!!.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.firstOrNull { it.texts().firstOrNull() == "My watchlist" } }
        assertTrue(Host.runUntil { rowsView()!!.selectedPosition = 2; watchlist() != null })
        // single() requires exactly one view with the series' name. The clickable R.id.root is a
        // sibling of that poster text, under the same parent.
        val poster = ArrayList<View>().apply { watchlist()!!.findViewsWithText(this, "Pebble & Moss", View.FIND_VIEWS_WITH_TEXT) }
        (poster.single().parent as View).findViewById<View>(R.id.root)!!.performClick()
        Host.run()
        val series = activity.navHostFragment.navController.currentBackStackEntry!!
        assertTrue(series.destination.route!!.startsWith("vod_details"))
        // 503 is the series put on the watchlist before the start.
        assertEquals(503L, series.arguments!!.getLong("vodId"))
        assertEquals(Category.Type.Series, series.arguments!!.getSerializable("type"))
    }
}

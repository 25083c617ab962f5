package com.solsanor.iptv.scenes.tabs

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import com.solsanor.iptv.Host
import com.solsanor.iptv.scenes.tabs.fragments.movies.MoviesFragment
import com.studioapp.nextv.ryzeenflix.R
import model.Category
import navigation.MyNavPath
import navigation.NavRoute
import org.junit.After
import org.junit.Assert.assertEquals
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

    // J17: the Movies tab of the menu shows the playlist's categories, its trending and recently added rows,
    // and the chosen card asks for its details route
    @Test
    fun moviesTabShowsRowsAndOpensAMovie() {
        Host.download(server.port)
        val activity = Host.start()
        val controller = activity.navHostFragment.navController
        val path = NavRoute.VodDetails::class.java.getAnnotation(MyNavPath::class.java)!!.path

        repeat(3) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(R.id.movies, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val rows = { activity.findViewById<VerticalGridView>(R.id.rows) }
        assertTrue(Host.runUntil { (rows()?.childCount ?: 0) == 2 })
        val tab = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.single()
        assertTrue(tab is MoviesFragment)
        assertEquals(listOf("Home", "Drama", "Comedy"), activity.findViewById<View>(R.id.groups)!!.texts())
        val (trending, recent) = (0 until 2).map { rows()!!.getChildAt(it).texts().filter { it.isNotEmpty() } }
        // a trending row's cards show their rank
        assertEquals(listOf("Trending movies", "1", "The Great Sock Heist", "2", "The Lantern Keeper"), trending.take(5))
        assertEquals(listOf("Recently added", "The Great Sock Heist", "7.8", "Quiet Harbour", "7.1"), recent.take(5))

        // The tab takes the focus to its group list; right goes to the first card of the first row, right again to the next
        assertTrue(activity.findViewById<View>(R.id.groups)!!.hasFocus())
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(R.id.cardZer, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(listOf("2", "The Lantern Keeper"), (Host.topWindow().findFocus()!!.parent as View).texts())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val entry = controller.currentBackStackEntry!!
        assertEquals(path, entry.destination.route)
        assertEquals(1001L, entry.arguments!!.getLong("vodId"))
        assertEquals(Category.Type.Movies, entry.arguments!!.getSerializable("type"))
        assertEquals(false, entry.arguments!!.getBoolean("withPlayback"))
    }
}

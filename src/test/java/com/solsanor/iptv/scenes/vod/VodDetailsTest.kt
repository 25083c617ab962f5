package com.solsanor.iptv.scenes.vod

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsanor.iptv.Host
import com.solsanor.iptv.LegacyActivity
import com.studioapp.nextv.ryzeenflix.R
import di.injection
import fr.nextv.domain.entities.Progress
import fr.nextv.domain.resolvers.ProgressStore
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import model.Category
import navigation.NavRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.XtreamServer
import java.io.File
import kotlin.time.Duration.Companion.minutes

// The details of a movie or a series of the current playlist, and their actions
@RunWith(RobolectricTestRunner::class)
class VodDetailsTest {
    // A copy of the catalogue, re-read on every request: a test may change it
    private val data = File.createTempFile("xtream", ".json").apply { deleteOnExit(); writeText(File("stubs/data/xtream.json").readText()) }
    /**
     * JUnit builds a new instance for each test, so every test gets its own server and its own
     * copy of the catalogue.
     */
    private val server = XtreamServer(data).apply { start() }

    /**
     * Stops this test's server. The next test starts a new one, with a new catalogue copy.
     */
    @After
    fun stop() = server.stop()

    private fun download() = Host.download(server.port)

    /**
     * Collects the texts depth-first, in child order, which is the order the list assertions
     * compare. Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The `!!` fails the test at once if the nav controller has no current entry.
     */
    private fun LegacyActivity.route() = navHostFragment.navController.currentBackStackEntry!!

    @Test
    fun openAMovieFromTheMoviesTabAndPlayIt() {
        // The key presses reach the movie through the menu and then the groups. The counts of DOWN
        // and RIGHT depend on the order of the menu and the grid.
        download()
        val activity = Host.start()
        repeat(3) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Waits until the groups have focus, so the RIGHT presses move inside them and not in the
        // menu.
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.groups)?.hasFocus() == true })
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)

        // The header from the playlist and the server's VOD info: name - year, plot, genre and rating chips; the actions, the first one focused
        assertTrue(Host.runUntil { activity.findViewById<TextView>(R.id.title)?.text?.toString() == "The Lantern Keeper" })
        // The name and year are joined with " - ".
        assertEquals("The Lantern Keeper - 2021", activity.findViewById<TextView>(R.id.originalName)!!.text.toString())
        assertEquals("A lighthouse keeper finds letters from the past.", activity.findViewById<TextView>(R.id.description)!!.text.toString())
        // The genre chip comes before the rating chip.
        assertEquals(listOf("Drama", "★ 7.4"), activity.findViewById<View>(R.id.fdp)!!.texts())
        assertEquals(listOf("Watch", "Add to my watchlist", "Report bad metadata", "Open in other app"),
            activity.findViewById<View>(R.id.actions)!!.texts())
        // The cast fails the test if the focused view is not a TextView.
        assertEquals("Watch", (Host.topWindow().findFocus() as TextView).text.toString())

        // Into the watchlist and out again
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // One RIGHT from Watch reaches the watchlist action, the second in the list.
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Waits for the label to change, since it may change after the press returns.
        assertTrue(Host.runUntil { "Remove from my watchlist" in activity.findViewById<View>(R.id.actions)!!.texts() })

        // Focus stays on the watchlist action after the toggle, so one LEFT reaches Watch.
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.route().destination.route!!.startsWith("vod_player") })
        // The player route carries the item in its arguments: its id, 1001, and its type.
        assertEquals(1001L, activity.route().arguments!!.getLong("vodId"))
        assertEquals(Category.Type.Movies, activity.route().arguments!!.getSerializable("type"))
    }

    // Resume plays the episode whose progress is the latest, not the one watched furthest
    @Test
    fun resumeGoesToTheEpisodeWithTheLatestProgress() {
        download()
        // The progress is saved after the download and before the start, so the details read it
        // when they open.
        val store: ProgressStore by injection.instance()
        runBlocking {
            // Episode 501102 is watched further, 30 of 43 min, but at second 1000.
            store.save(Category.Type.Series, 501102, Progress(30.minutes, 43.minutes, Instant.fromEpochSeconds(1_000)))
            // Episode 501201 has only 2 min, but at second 2000, so it is the latest and Resume
            // must pick it.
            store.save(Category.Type.Series, 501201, Progress(2.minutes, 43.minutes, Instant.fromEpochSeconds(2_000)))
        }
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.VodDetails(Category.Type.Series, 501, false).route)
        assertTrue(Host.runUntil { activity.findViewById<TextView>(R.id.title)?.text?.toString() == "Fogbound" })
        // "Resume watching" is the first action only once the saved progress is read.
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.actions)?.texts()?.firstOrNull() == "Resume watching" })
        assertEquals(listOf("Resume watching", "Restart", "Episodes", "Add to my watchlist", "Report bad metadata"),
            activity.findViewById<View>(R.id.actions)!!.texts())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.route().destination.route!!.startsWith("vod_player") })
        assertEquals(501201L, activity.route().arguments!!.getLong("vodId"))
        // Resume asks the player for playback, so it continues from the saved position.
        assertEquals(true, activity.route().arguments!!.getBoolean("withPlayback"))

        // The episodes page: the seasons, and the episodes of the season in focus (back from the player: the stand-in's
        // stream does not play, its error dialog goes first)
        repeat(3) { if (activity.route().destination.route!!.startsWith("vod_player")) Host.press(KeyEvent.KEYCODE_BACK) }
        // Focus must be back on the actions before the next presses.
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.actions)?.hasFocus() == true })
        // Two RIGHTs from Resume watching pass Restart and reach Episodes.
        repeat(2) { Host.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.seasons)?.hasFocus() == true })
        // The texts alternate each season's name with its episode count.
        assertEquals(listOf("Season 1", "3 Episodes", "Season 2", "2 Episodes"), activity.findViewById<View>(R.id.seasons)!!.texts())
        // The filter keeps only the "Sx Ey" labels. The regex takes one digit each, so S10 or E12
        // would not match.
        assertEquals(listOf("S1 E1", "S1 E2", "S1 E3"),
            activity.findViewById<View>(R.id.episodes)!!.texts().filter { it.matches(Regex("S\\d E\\d")) })
        // DOWN moves to Season 2, and the episodes list follows the season in focus.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(Host.runUntil {
            activity.findViewById<View>(R.id.episodes)!!.texts().filter { it.matches(Regex("S\\d E\\d")) } == listOf("S2 E1", "S2 E2")
        })
        // The first episode of season 2 plays where it was left
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // RIGHT enters the episodes on season 2's first one, 501201, saved at 2 min.
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.route().destination.route!!.startsWith("vod_player") })
        assertEquals(501201L, activity.route().arguments!!.getLong("vodId"))
    }

    // A series the server answers without episodes (an empty array, as Xtream servers do): its details open, and its
    // first action plays nothing
    @Test
    fun aSeriesWithoutEpisodesOpensAndPlaysNothing() {
        // Rewrites only the line holding series 503. Everything from "seasons" on becomes an empty
        // array and the closing brace, and a trailing comma is kept, so the entry must sit on one
        // line with seasons last. This goes before download(), so the fetched catalogue has the
        // change.
        data.writeText(data.readLines().joinToString("\n") { line ->
            if ("\"series_id\": 503," !in line) line else line.substringBefore("\"seasons\": ") + "\"seasons\": []}" + (if (line.trimEnd().endsWith(",")) "," else "")
        })
        download()
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.VodDetails(Category.Type.Series, 503, false).route)
        assertTrue(Host.runUntil { activity.findViewById<TextView>(R.id.title)?.text?.toString() == "Pebble & Moss" })
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.actions)?.hasFocus() == true })
        // The label of the focused action serves as the assertion message.
        val action = (Host.topWindow().findFocus() as TextView).text.toString()
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // substringBefore drops the route's query arguments. Still being on vod_details means
        // nothing was opened.
        assertEquals(action, "vod_details", activity.route().destination.route!!.substringBefore('?'))
    }

    // A long press on an episode opens its quick actions: play it, open it elsewhere (no history: nothing to remove)
    @Test
    fun anEpisodesQuickActions() {
        download()
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.VodDetails(Category.Type.Series, 501, false).route)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.actions)?.texts()?.contains("Episodes") == true })
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.actions)?.hasFocus() == true })
        // One RIGHT from the first action reaches Episodes here.
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.seasons)?.hasFocus() == true })
        // RIGHT goes from the seasons into the episodes, onto the first one.
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // OK held down for a second
        Host.topWindow().viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        // The run between DOWN and UP lets the hold count as a long press before the release.
        Host.run()
        Host.topWindow().viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        assertTrue(Host.runUntil { activity.route().destination.route!!.startsWith("episode") })
        // The first text is the series' name, followed by the actions.
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.actions)?.texts() == listOf("Fogbound", "Play", "Open in other app") })
        assertEquals("Fogbound S01E01", activity.findViewById<TextView>(R.id.seasonEpisode)!!.text.toString())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.route().destination.route!!.startsWith("vod_player") })
        // 501101 is the first episode of season 1.
        assertEquals(501101L, activity.route().arguments!!.getLong("vodId"))
    }

    // The cast comes from the item's own cast field; an actor opens the Actor page with the VODs seen with the actor
    @Test
    fun theCastOpensTheActorPage() {
        download()
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.VodDetails(Category.Type.Movies, 1001, false).route)
        // the rows under the header: the cast, then the recommendations (the other movies of its category)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.vodRows)?.texts()?.dropWhile { it != "Casting" }?.take(3) == listOf("Casting", "Mara Venn", "Tobias Quill") })
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.actions)?.hasFocus() == true })
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // The focused cast card is a ViewGroup holding one text, the name.
        assertEquals("Mara Venn", (Host.topWindow().findFocus()!! as ViewGroup).texts().single())
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // The focused card's grandparent is the whole row, title included.
        assertEquals(listOf("Recommendations", "Quiet Harbour", "Salt and Silver"), (Host.topWindow().findFocus()!!.parent.parent as View).texts())
        // under them the footer: the audio tracks and the subtitles of the server's VOD info
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.vodRows)!!.texts().filter { it.isNotEmpty() }.takeLast(2) == listOf("ENG AAC 2ch", "FRE SUBRIP") })
        // UP from the recommendations goes back to the actor who had focus in the cast row.
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals("Mara Venn", (Host.topWindow().findFocus()!! as ViewGroup).texts().single())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.route().destination.route!!.startsWith("actor") })
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.rows)?.texts()?.contains("The Lantern Keeper") == true })
        // The actor page starts with the actor's name.
        assertEquals("Mara Venn", activity.findViewById<View>(R.id.rows)!!.texts().first())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.route().destination.route!!.startsWith("vod_details") })
        // CENTER opened The Lantern Keeper, id 1001, from the actor page.
        assertEquals(1001L, activity.route().arguments!!.getLong("vodId"))
    }

    // The Trailer action goes through the VodTrailer route, whose screen hands the YouTube id over to a video app
    @Test
    fun theTrailerActionHandsTheTrailerOver() {
        // Only the first empty trailer field is changed. Without a trailer, index 1 of the actions
        // is the watchlist action, as in the first test.
        data.writeText(data.readText().replaceFirst("\"youtube_trailer\": \"\"", "\"youtube_trailer\": \"yt1001\""))
        download()
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.VodDetails(Category.Type.Movies, 1001, false).route)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.actions)?.texts()?.getOrNull(1) == "Watch trailer" })
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.actions)?.hasFocus() == true })
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The route stays on vod_details. A started activity shows the intent was handed over.
        assertTrue(Host.runUntil { activity.route().destination.route!!.startsWith("vod_details") && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        // nextStartedActivity takes the intent off the queue that peekNextStartedActivity only
        // looked at.
        assertEquals("vnd.youtube://yt1001", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())
    }
}

/*
 * One activity runs on a downloaded playlist, with a favourite movie and a begun one stored so
 * that Favorites and History have entries. Each route is then navigated in turn: its destination
 * must match the path on its class's MyNavPath annotation, and a text only that screen shows must
 * appear. The test pops back after each route, so each one opens from the same screen
 */
package com.solsanor.iptv.scenes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solsanor.iptv.Host
import data.FavoritesRepository
import di.injection
import fr.nextv.domain.entities.FavoriteState
import fr.nextv.domain.entities.Progress
import fr.nextv.domain.resolvers.MovieResolver
import fr.nextv.domain.resolvers.ProgressStore
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import model.Category
import navigation.MyNavPath
import navigation.NavRoute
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

// The routes of the navigation graph each open their screen
@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    /**
     * Starts when the test instance is built, and JUnit builds one instance per test
     */
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    /**
     * Collects the text of shown TextViews depth first; a hidden view and everything under it give
     * nothing, so text from hidden views can't match
     */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun eachRouteShowsItsScreen() {
        Host.download(server.port)
        val activity = Host.start()
        val controller = activity.navHostFragment.navController
        // A movie in the watchlist, another one begun
        runBlocking {
            val movies: MovieResolver by injection.instance()
            val favorites: FavoritesRepository by injection.instance()
            val progress: ProgressStore by injection.instance()
            // Movie 1001 goes into the watchlist and movie 1002 gets 5 of 90 minutes watched
            favorites.set(movies.resolve(1001, false), FavoriteState(true, Clock.System.now()))
            progress.save(Category.Type.Movies, 1002, Progress(5.minutes, 90.minutes, Clock.System.now()))
        }
        val screens = listOf(
            NavRoute.About to "NexTV",
            NavRoute.TextPage("Licences") to "Licences",
            NavRoute.Favorites to "The Lantern Keeper",
            NavRoute.History to "Salt and Silver",
            NavRoute.Channel(101) to "Aurora News",
            NavRoute.ChannelOptions(101) to "Create a new group",
            NavRoute.LiveTv to "Aurora News",
            NavRoute.Movies to "Trending movies",
            NavRoute.Series to "Fogbound",
            NavRoute.VodOptions(1002, Category.Type.Movies) to "Add to my watchlist",
            NavRoute.GroupOptions(2) to "Pitchside One",
        )
        for ((route, text) in screens) {
            route.navigate(controller)
            // The !! fails the test for a route class without a MyNavPath annotation
            assertEquals(route.javaClass.getAnnotation(MyNavPath::class.java)!!.path, controller.currentDestination!!.route)
            assertTrue("$route shows $text", Host.runUntil { text in Host.topWindow().texts() })
            // Host.run lets the pop settle before the next route is navigated
            controller.popBackStack()
            Host.run()
        }
    }
}

/*
 * Gathers the main home tab's rows from several loaders into one published list. load starts each
 * loader in its own coroutine; each one fills its field of HomeRows, and HomeRows.update publishes
 * the non-null fields in a fixed order, so the rows appear as they arrive.
 */
package com.solsanor.iptv.scenes.tabs.fragments.main

import android.content.Context
import androidx.lifecycle.ViewModel
import app.home.ContentRow
import app.main.coroutines.FavoriteChangedCoroutine
import app.main.coroutines.PendingChangedCoroutine
import app.main.coroutines.RecentlyAddedCollector
import app.main.coroutines.TrendingMoviesLoader
import app.main.coroutines.TrendingSeriesLoader
import di.inject
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.SeriesItem
import fr.nextv.domain.resolvers.ChannelResolver
import fr.nextv.domain.resolvers.MovieResolver
import fr.nextv.domain.resolvers.SeriesResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import listing.ListingOption

// The main home tab's state: its rows (continue watching, watchlist, recently added, trending), built from the current playlist
class MainViewModel : ViewModel() {
    /**
     * Kept Lazy, so the Context is only resolved when context is first read.
     */
    val lazyContext: Lazy<Context> = inject()
    val context: Context get() = lazyContext.value
    val movieResolver: MovieResolver by inject()
    val seriesResolver: SeriesResolver by inject()
    val channelResolver: ChannelResolver by inject()

    val homeRows = HomeRows()

    // When the item was last watched: a movie's progress, the latest of a series' episodes
    fun lastWatchedAt(item: MediaItem) = when (item) {
        is MovieItem -> item.progress?.updatedAt
        is SeriesItem -> item.episodes.mapNotNull { it.progress?.updatedAt }.maxOrNull()
    }

    // Builds the rows again from the playlist
    fun load(scope: CoroutineScope) {
        scope.launch { PendingChangedCoroutine(this@MainViewModel).run() }
        scope.launch { FavoriteChangedCoroutine(this@MainViewModel).run() }
        // Both recent listings start at once as async; the collector receives the two Deferreds.
        scope.launch {
            RecentlyAddedCollector(
                async { seriesResolver.getSeries(null, ListingOption.RECENT) },
                async { movieResolver.getMovies(null, ListingOption.RECENT) },
                this@MainViewModel
            )(this)
        }
        // Trending movies then series load one after the other, and a single update publishes
        // both.
        scope.launch {
            homeRows.trendingMovies = TrendingMoviesLoader(this@MainViewModel)(this)
            homeRows.trendingSeries = TrendingSeriesLoader(this@MainViewModel)(this)
            homeRows.update()
        }
    }

    // The tab's rows in their order, published again on each update
    class HomeRows {
        var pendingVodRow: ContentRow? = null
        var pendingChannelsRow: ContentRow? = null
        var favoriteVodRow: ContentRow? = null
        var favoriteChannelsRow: ContentRow? = null
        var recentlyAdded: ContentRow? = null
        var trendingMovies: ContentRow? = null
        var trendingSeries: ContentRow? = null
        val rows = MutableStateFlow<List<ContentRow>>(emptyList())

        /**
         * Synchronized because coroutines of load can call update at the same moment.
         */
        @Synchronized
        fun update() {
            // Rows not loaded yet are skipped: with only recentlyAdded and trendingMovies set, the
            // list holds those two in that order.
            rows.value = listOfNotNull(pendingVodRow, pendingChannelsRow, favoriteVodRow, favoriteChannelsRow, recentlyAdded, trendingMovies, trendingSeries)
        }
    }
}

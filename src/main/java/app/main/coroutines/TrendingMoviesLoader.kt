/*
 * Produces the trending movies home row, or null when the preference turns it off or the resolver
 * returns nothing. A row already held in the shared home rows is returned without fetching again.
 * Otherwise the fetched movies are numbered by position and wrapped as a flow in a medium row.
 */
package app.main.coroutines

import app.home.ContentRow
import home.IndexedItem
import home.RowStyle
import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import core.AppLog
import di.inject
import preferences.LiveTvPreferences

class TrendingMoviesLoader(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> ContentRow? {
    override suspend fun invoke(scope: CoroutineScope): ContentRow? {
        // Left out when the home interface page turned it off
        val preferences: LiveTvPreferences by inject()
        if (!preferences.home.trendingMovies) return null
        model.homeRows.trendingMovies?.let { return it }
        val trendingMovies = try {
            model.movieResolver.getTrendingMovies()
        } catch (t: Throwable) {
            // Rethrown so the enclosing coroutine still stops; any other failure is logged and
            // treated as no data.
            if (t is CancellationException) throw t
            AppLog.log(AppLog.MAIN, "A try catch failed $t")
            null
        }?.ifEmpty { null }

        // The index follows resolver order: the first movie gets 0 and the third gets 2.
        return trendingMovies?.mapIndexed { index, it -> IndexedItem(index, it) }?.asFlow()
            ?.let {
                ContentRow(
                    "trending_movies",
                    model.context.getString(R.string.trending_movies),
                    it,
                    RowStyle.Simple,
                    true,
                    size = ContentRow.Size.Medium,
                )
            }
    }
}

/*
 * Fetches trending movies, tags each with its position, and publishes them as the trending row in
 * the view model's row section before refreshing that section.
 */
package app.movies

import com.solsanor.iptv.scenes.tabs.fragments.movies.MoviesViewModel
import com.studioapp.nextv.ryzeenflix.R
import app.home.ContentRow
import home.IndexedItem
import home.RowStyle
import kotlinx.coroutines.flow.asFlow

class TrendingMoviesLoader(
    private val viewModel: MoviesViewModel
) {
    suspend fun load() {
        val resolver = viewModel.resolver()
        val items = resolver.getTrendingMovies()

        // Indices follow the resolver's order, so three results get 0, 1 and 2.
        val indexedItems = items.mapIndexed { i, item ->
            IndexedItem(i, item)
        }

        // An empty result clears the row
        viewModel.rowSection.trendingRow = if (indexedItems.isNotEmpty()) {
            ContentRow(
                id = "TrendingMovie",
                title = viewModel.context.value.getString(R.string.trending_movies),
                items = indexedItems.asFlow(),
                style = RowStyle.Simple,
                allowAppend = true,
                size = ContentRow.Size.Medium
            )
        } else {
            null
        }

        // Called after the assignment whether or not the row was cleared.
        viewModel.rowSection.refresh()
    }
}

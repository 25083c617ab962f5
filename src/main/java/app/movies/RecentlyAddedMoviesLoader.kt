/*
 * Fetches recent movies, sorts them, and publishes them as the recently added row in the view
 * model's row section, then refreshes that section.
 */
package app.movies

import com.solsanor.iptv.scenes.tabs.fragments.movies.MoviesViewModel
import com.studioapp.nextv.ryzeenflix.R
import app.home.ContentRow
import home.RowStyle
import kotlinx.coroutines.flow.asFlow
import listing.ListingOption

class RecentlyAddedMoviesLoader(
    private val viewModel: MoviesViewModel
) {
    suspend fun load() {
        val resolver = viewModel.resolver()

        // The resolver's result for the RECENT option is reordered by RecentlyAddedComparator
        // before it becomes the row.
        val items = resolver.getMovies(null, ListingOption.RECENT)
            .sortedWith(RecentlyAddedComparator())

        // An empty result clears the row
        viewModel.rowSection.recentlyAddedRow = if (items.isNotEmpty()) {
            ContentRow(
                id = "RecentlyAddedMovie",
                title = viewModel.context.value.getString(R.string.recently_added),
                items = items.asFlow(),
                style = RowStyle.Simple,
                allowAppend = true,
                size = ContentRow.Size.Medium
            )
        } else {
            null
        }

        // Runs on both branches, so a cleared row is refreshed too.
        viewModel.rowSection.refresh()
    }
}

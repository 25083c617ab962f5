/*
 * Builds the home screen's recently added row once both background loads finish. It merges series
 * and movies, keeps one item per normalized name, sorts by name, stores the row on the shared home
 * rows and then refreshes them.
 */
package app.main.coroutines

import app.home.ContentRow
import home.RowStyle
import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.asFlow
import fr.nextv.domain.entities.MediaItem
import utils.TextNormalizer

class RecentlyAddedCollector(
    private val seriesDeferred: Deferred<List<SeriesItem>?>,
    private val movieDeferred: Deferred<List<MovieItem>?>,
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fun sort(
            series: List<SeriesItem>?,
            movies: List<MovieItem>?,
        ) {
            // Typed Any? to hold whatever the normalizer returns; add() is true only the first
            // time a key appears.
            val names = HashSet<Any?>()
            // Series come before movies, so if a series and a movie share a normalized key, the
            // series is kept. When both lists are null or empty this is null, not an empty list.
            val merged = ((series ?: emptyList<MediaItem>()) + (movies ?: emptyList()))
                .takeIf { it.isNotEmpty() }
                // keeps only the first item for each normalized name
                ?.filter { names.add(TextNormalizer.normalize(it.name, false)) }
                ?.sortedBy { it.name }

            model.homeRows.recentlyAdded = merged?.let {
                ContentRow(
                    "latest_vod",
                    model.lazyContext.value.getString(R.string.recently_added),
                    it.asFlow(),
                    RowStyle.Simple,
                    true,
                    size = ContentRow.Size.Medium,
                )
            }

            // Runs even when the row is null, so an empty merge clears a row shown earlier.
            model.homeRows.update()
        }

        val series = seriesDeferred.await()
        val movies = movieDeferred.await()
        sort(series, movies)
    }
}

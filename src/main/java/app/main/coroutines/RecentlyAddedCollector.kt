package app.main.coroutines

import app.home.ContentRow
import home.RowStyle as RowType
import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.asFlow
import fr.nextv.domain.entities.MediaItem
import utils.HashUtils

class RecentlyAddedCollector(
    private val playbackDeferred: Deferred<List<SeriesItem>?>,
    private val movieDeferred: Deferred<List<MovieItem>?>,
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fun sort(
            playbackItems: List<SeriesItem>?,
            movies: List<MovieItem>?,
        ) {
            val resultGlobal = HashSet<Any?>()
            val merged = ((playbackItems ?: emptyList<MediaItem>()) + (movies ?: emptyList()))
                .takeIf { it.isNotEmpty() }
                // keeps only the first item for each normalized name
                ?.filter { resultGlobal.add(HashUtils.normalize(it.name, false)) }
                ?.sortedBy { it.name }

            model.homeRows.recentlyAdded = merged?.let {
                ContentRow(
                    "latest_vod",
                    model.lazyContext.value.getString(R.string.recently_added),
                    it.asFlow(),
                    RowType.Simple,
                    true,
                    size = ContentRow.Size.Medium,
                )
            }

            model.homeRows.update()
        }

        val playbackItems = playbackDeferred.await()
        val movies = movieDeferred.await()
        sort(playbackItems, movies)
    }
}

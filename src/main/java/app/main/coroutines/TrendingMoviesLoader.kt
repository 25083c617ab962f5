package app.main.coroutines

import app.home.ContentRow
import app.home.IndexedItem
import app.home.RowType
import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import logging.HashUtils

class TrendingMoviesLoader(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> ContentRow? {
    override suspend fun invoke(scope: CoroutineScope): ContentRow? {
        model.homeRows.trendingMovies?.let { return it }
        val trendingMovies = try {
            model.movieResolver().trending()
        } catch (t: Throwable) {
            HashUtils.log(message = "A try catch failed ", throwable = t)
            null
        }?.ifEmpty { null }

        return trendingMovies?.mapIndexed { index, it -> IndexedItem(index, it) }?.asFlow()
            ?.let {
                ContentRow(
                    "trending_movies",
                    model.context.getString(R.string.trending_movies),
                    it,
                    RowType.Simple,
                    true,
                    size = ContentRow.Size.Medium,
                )
            }
    }
}

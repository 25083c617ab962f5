package app.main.coroutines

import app.home.ContentRow
import app.home.IndexedItem
import app.home.RowType
import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import logging.HashUtils

class TrendingSeriesLoader(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> ContentRow? {
    override suspend fun invoke(scope: CoroutineScope): ContentRow? {
        model.homeRows.trendingSeries?.let { return it }
        val trendingSeries = try {
            model.seriesResolver().trending()
        } catch (t: Throwable) {
            HashUtils.log(message = "A try catch failed ", throwable = t)
            null
        }?.ifEmpty { null }

        return trendingSeries
            ?.mapIndexed { index, it -> IndexedItem(index, it) }
            ?.asFlow()
            ?.let {
                ContentRow(
                    "trending_series",
                    model.context.getString(R.string.trending_series),
                    it,
                    RowType.Simple,
                    true,
                    size = ContentRow.Size.Medium,
                )
            }
    }
}

/*
 * Produces the trending series home row, or null when the preference turns it off or no series
 * come back. A row already cached in the shared home rows is reused. Otherwise each series is
 * paired with its position and shown as a medium row.
 */
package app.main.coroutines

import app.home.ContentRow
import home.IndexedItem
import home.RowStyle
import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import core.AppLog
import di.inject
import preferences.LiveTvPreferences

class TrendingSeriesLoader(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> ContentRow? {
    override suspend fun invoke(scope: CoroutineScope): ContentRow? {
        // Left out when the home interface page turned it off
        val preferences: LiveTvPreferences by inject()
        if (!preferences.home.trendingSeries) return null
        model.homeRows.trendingSeries?.let { return it }
        val trendingSeries = try {
            model.seriesResolver.getTrendingSeries()
        } catch (t: Throwable) {
            // Any Throwable from the resolver is logged and becomes null, so the row is left out.
            AppLog.log(AppLog.MAIN, "A try catch failed $t")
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
                    RowStyle.Simple,
                    true,
                    size = ContentRow.Size.Medium,
                )
            }
    }
}

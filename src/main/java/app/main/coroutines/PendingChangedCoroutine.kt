/*
 * Rebuilds the recently watched home rows: one for pending movies and series together, sorted
 * newest first, and one for recently watched channels. Each row is cleared to null when empty, and
 * homeRows.update() runs after each row is set, so the first update happens before channels are
 * fetched.
 */
package app.main.coroutines

import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.flow.asFlow
import app.home.ContentRow
import app.home.ItemState
import home.RowStyle

class PendingChangedCoroutine(private val model: MainViewModel) {
    suspend fun run() {
        val series = model.seriesResolver.getPending()
        val vod = model.movieResolver.getPending()
        // ifEmpty { listOf() } only swaps an empty list for another empty one, so the result is
        // movies followed by series.
        val combined = vod.ifEmpty { listOf() }.plus(series.ifEmpty { listOf() })
        // Items are sorted by model.lastWatchedAt, newest first; for example, times 300, 100 and
        // 200 give the order 300, 200, 100. The sort is stable, so items with equal times keep the
        // movies-then-series order.
        val items = combined.sortedByDescending { model.lastWatchedAt(it) }
        model.homeRows.pendingVodRow = items.takeIf { it.isNotEmpty() }?.run {
            ContentRow(
                id = "pending_vod",
                title = model.context.getString(R.string.recently_watched),
                items = items.map { ItemState(it) }.asFlow(),
                style = RowStyle.Simple,
                allowAppend = true,
                size = ContentRow.Size.Small
            )
        }
        model.homeRows.update()

        val channels = model.channelResolver.recentlyWatched()

        // An empty channel list sets the row to null instead of keeping the previous one.
        if (channels.isNotEmpty()) {
            val channelRow = ContentRow(
                id = "pending_channels",
                title = model.context.getString(R.string.recently_watched),
                items = channels.asFlow(),
                style = RowStyle.Simple,
                allowAppend = true,
                size = ContentRow.Size.Small
            )
            model.homeRows.pendingChannelsRow = channelRow.copy(allowAppend = true)
        } else model.homeRows.pendingChannelsRow = null
        model.homeRows.update()
    }
}

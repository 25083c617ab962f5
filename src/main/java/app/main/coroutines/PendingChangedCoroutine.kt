package app.main.coroutines

import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.flow.flow
import app.home.ContentRow
import app.home.RowStyle

class PendingChangedCoroutine(private val model: MainViewModel) {
    suspend fun run() {
        val series = model.seriesResolver.getPending()
        val vod = model.movieResolver.getPending()
        val combined = vod.ifEmpty { listOf() }.plus(series.ifEmpty { listOf() })
        val items = combined.sortedByDescending { model.lastWatchedAt(it) }
        model.homeRows.pendingVodRow = items.takeIf { it.isNotEmpty() }?.run {
            ContentRow(
                id = "pending_vod",
                name = model.context.getString(R.string.recently_watched),
                pagingData = flow { emit(items) },
                style = RowStyle.Simple,
                showOptions = true,
                size = ContentRow.Size.Small
            )
        }
        model.homeRows.update()

        val channels = model.channelResolver.getPending()

        if (channels.isNotEmpty()) {
            val channelRow = ContentRow(
                id = "pending_channels",
                name = model.context.getString(R.string.recently_watched),
                pagingData = flow { },
                style = RowStyle.Simple,
                showOptions = true,
                size = ContentRow.Size.Small
            )
            model.homeRows.pendingChannelsRow = channelRow.copy(showOptions = true)
        } else model.homeRows.pendingChannelsRow = null
        model.homeRows.update()
    }
}

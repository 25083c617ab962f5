package app.main.coroutines

import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.flow.flow
import app.home.ContentRow
import app.home.RowStyle

class FavoriteChangedCoroutine(private val model: MainViewModel) {
    suspend fun run() {
        val series = model.seriesResolver.getFavorites()
        val vod = model.movieResolver.getFavorites()
        val combined = vod + series
        model.homeRows.favoriteVodRow = combined.takeIf { it.isNotEmpty() }?.run {
            ContentRow(
                id = "fav_vod",
                name = model.context.getString(R.string.my_watchlist),
                pagingData = flow {},
                style = RowStyle.Simple,
                showOptions = true,
                size = ContentRow.Size.Medium
            )
        }
        model.homeRows.update()

        val channels = model.channelResolver.getFavorites()

        if (channels.isNotEmpty()) {
            val channelRow = ContentRow(
                id = "fav_channels",
                name = model.context.getString(R.string.my_watchlist),
                pagingData = flow { },
                style = RowStyle.Simple,
                showOptions = true,
                size = ContentRow.Size.Small
            )
            model.homeRows.favoriteChannelsRow = channelRow.copy(showOptions = true)
        } else model.homeRows.favoriteChannelsRow = null
        model.homeRows.update()
    }
}

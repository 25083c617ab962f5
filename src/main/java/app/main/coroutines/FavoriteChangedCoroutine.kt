/*
 * Rebuilds two favourites rows on the home model: one mixing favourite movies and series, and one
 * for favourite channels. Each row is set to null when its source is empty. homeRows.update() runs
 * after each row is set, so the movie row is published before the channel lookup starts. Both rows
 * use the my_watchlist title and differ in id and size.
 */
package app.main.coroutines

import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.flow.asFlow
import app.home.ContentRow
import home.RowStyle

class FavoriteChangedCoroutine(private val model: MainViewModel) {
    suspend fun run() {
        val series = model.seriesResolver.getFavorites()
        val vod = model.movieResolver.getFavorites()
        // Movies come first, then series, each in its resolver's order; for example, 2 movies and
        // 3 series give a 5-item row.
        val combined = vod + series
        model.homeRows.favoriteVodRow = combined.takeIf { it.isNotEmpty() }?.run {
            ContentRow(
                id = "fav_vod",
                title = model.context.getString(R.string.my_watchlist),
                items = combined.asFlow(),
                style = RowStyle.Simple,
                allowAppend = true,
                size = ContentRow.Size.Medium
            )
        }
        model.homeRows.update()

        val channels = model.channelResolver.favorites()

        // An empty channel list clears the row, so no old favourites stay on screen.
        if (channels.isNotEmpty()) {
            val channelRow = ContentRow(
                id = "fav_channels",
                title = model.context.getString(R.string.my_watchlist),
                items = channels.asFlow(),
                style = RowStyle.Simple,
                allowAppend = true,
                size = ContentRow.Size.Small
            )
            model.homeRows.favoriteChannelsRow = channelRow.copy(allowAppend = true)
        } else model.homeRows.favoriteChannelsRow = null
        model.homeRows.update()
    }
}

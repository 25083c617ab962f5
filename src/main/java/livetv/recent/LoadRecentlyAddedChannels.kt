/*
 * Builds the live TV home screen's recently added row: fetches recently added channels, wraps a
 * non-empty list in a single-value flow inside a small appendable ContentRow, stores it in the
 * view model state, then asks the state to update.
 */
package livetv.recent

import com.solsanor.iptv.scenes.tabs.fragments.live_tv.HomeLiveTvViewModel
import com.studioapp.nextv.ryzeenflix.R
import app.home.ContentRow
import home.RowStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

class LoadRecentlyAddedChannels(private val viewModel: HomeLiveTvViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel.channelResolver) {
            val row = repository.recentlyAdded(null)
                .takeIf { it.isNotEmpty() }
                ?.let { flowOf(it) }?.let { flow ->
                    ContentRow(
                        id = "RecentlyAddedChannels",
                        title = viewModel.context.getString(R.string.recently_added),
                        items = flow, style = RowStyle.Simple, allowAppend = true, size = ContentRow.Size.Small
                    )
                }

            // An empty list stores null here and replaces any earlier row, and update runs only
            // after this assignment so it sees the new value.
            viewModel.state.recentRow = row

            viewModel.state.update()
        }
    }
}

package livetv.recent

import com.solsanor.iptv.scenes.tabs.fragments.live_tv.HomeLiveTvViewModel
import com.studioapp.nextv.ryzeenflix.R
import app.home.ContentRow
import home.RowStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

class LoadRecentlyAddedChannels(private val viewModel: HomeLiveTvViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel.getChannelResolver3()) {
            val row = channelSource.recentlyAdded(null)
                .takeIf { it.isNotEmpty() }
                ?.let { flowOf(it) }?.let { flow ->
                    ContentRow(
                        key = "RecentlyAddedChannels",
                        title = viewModel.context.value.getString(R.string.recently_added),
                        items = flow, style = RowStyle.Simple, wrap = true, size = ContentRow.Size.Small
                    )
                }

            viewModel.state.recentRow = row

            viewModel.state.update()
        }
    }
}

package player

import com.solsanor.iptv.scenes.live_tv.top_frame.info.CurrentPlayingChannelInfoFragment
import kotlinx.coroutines.CoroutineScope
import livetv.ChannelUiState

// Tunes the channel live again, from the Info tab of the live TV top frame
class PlayChannelJob(val fragment: CurrentPlayingChannelInfoFragment, val channel: ChannelUiState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope passed in is not used; the fragment's view model plays the channel.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.onChannelClicked(channel)
    }
}

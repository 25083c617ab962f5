/*
 * Fills a grid with pairs that describe what the screen's player is playing: the media item's
 * address, the video size with its MIME type, and the audio MIME type with its language. Any value
 * the player lacks drops its pair.
 */
package othersource

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentLiveTopFramePastEpgBinding
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.solsanor.iptv.utils.BaseBindingFragment
import ui.epg.LiveTopFramePastEpgInflater

// The top frame's stream info tab: the stream's address and its video and audio formats
class StreamDataFragment : BaseBindingFragment<FragmentLiveTopFramePastEpgBinding>(LiveTopFramePastEpgInflater) {
    private val adapter = ArrayObjectAdapter(TopFrameOtherSourceViewHolderFactory())

    override fun FragmentLiveTopFramePastEpgBinding.setupViews() {
        grid.adapter = ItemBridgeAdapter(adapter)
        // The player is reached through the grandparent fragment. When that is not a
        // LiveTvFragment, or it has no player, the grid stays empty.
        val player = (parentFragment?.parentFragment as? LiveTvFragment)?.playerManager?.player ?: return
        adapter.setItems(listOfNotNull(
            player.currentMediaItem?.localConfiguration?.uri?.toString()?.let { it to null },
            player.videoFormat?.let { "${it.width}x${it.height}" to it.sampleMimeType },
            player.audioFormat?.let { it.sampleMimeType.orEmpty() to it.language },
        ), null)
    }
}

package othersource

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentLiveTopFramePastEpgBinding
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.solsanor.iptv.utils.BaseBindingFragment
import state.InfoPresenter
import ui.epg.LiveTopFramePastEpgInflater

// The top frame's stream info tab: the stream's address and its video and audio formats
class StreamDataFragment : BaseBindingFragment<FragmentLiveTopFramePastEpgBinding>(LiveTopFramePastEpgInflater) {
    private val adapter = ArrayObjectAdapter(InfoPresenter())

    override fun FragmentLiveTopFramePastEpgBinding.setupViews() {
        grid.adapter = ItemBridgeAdapter(adapter)
        val player = (parentFragment?.parentFragment as? LiveTvFragment)?.playerManager?.player ?: return
        adapter.setItems(listOfNotNull(
            player.currentMediaItem?.localConfiguration?.uri?.toString(),
            player.videoFormat?.let { "${it.width}x${it.height} ${it.sampleMimeType.orEmpty()}" },
            player.audioFormat?.sampleMimeType,
        ), null)
    }
}

/*
 * Lists the programmes before the current one for the live player's channel, newest first, from
 * the same view-model flows as the Future tab. Clicking one replays it on the selected channel.
 * Keys the grid leaves unhandled go to DispatchingListener with code 2.
 */
package ui.epg

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import android.view.KeyEvent
import app.databinding.FragmentLiveTopFramePastEpgBinding
import app.tv.ui.DispatchingListener
import java.util.concurrent.atomic.AtomicReference
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavRoute
import navigation.myNavGraphViewModels

// The top frame's Past tab: the programmes of the channel before the one on now, latest first; one replays it
class PastProgramFragment : BaseBindingFragment<FragmentLiveTopFramePastEpgBinding>(LiveTopFramePastEpgInflater) {
    val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()

    /**
     * The replay starts at offset 0f and reads the selected channel at click time, not when the
     * adapter is built.
     */
    private val adapter = ArrayObjectAdapter(EpgAdapter({ viewModel.launchReplay(it, 0f, viewModel.selectedChannelState.value) }, {}))

    override fun FragmentLiveTopFramePastEpgBinding.setupViews() {
        grid.adapter = ItemBridgeAdapter(adapter)
        grid.setOnUnhandledKeyListener(DispatchingListener(AtomicReference<KeyEvent?>(), 2, this@PastProgramFragment))
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            // Example: index 3 takes programmes 0, 1 and 2 and reverses them to 2, 1, 0; index 0
            // gives an empty list.
            combine(viewModel.channelPrograms, viewModel.currentProgramIndex) { programs, index -> programs.take(index).reversed() }
                .collect { withContext(Dispatchers.Main) { adapter.setItems(it, null) } }
        }
    }
}

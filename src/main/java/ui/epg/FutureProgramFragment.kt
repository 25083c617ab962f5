/*
 * Lists the programmes after the current one for the live player's channel. It combines the
 * LiveTvViewModel's programme list with the current programme's index and shows what follows that
 * index. Keys the grid leaves unhandled go to EventHandler with code 3, and the adapter gets no
 * click callback.
 */
package ui.epg

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import android.view.KeyEvent
import app.databinding.FragmentLiveTopFramePastEpgBinding
import app.tv.ui.EventHandler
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

// The top frame's Future tab: the programmes of the channel after the one on now, the next first
class FutureProgramFragment : BaseBindingFragment<FragmentLiveTopFramePastEpgBinding>(LiveTopFrameEpgInflater) {
    val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()

    private val adapter = ArrayObjectAdapter(EpgAdapter(null, {}))

    override fun FragmentLiveTopFramePastEpgBinding.setupViews() {
        grid.adapter = ItemBridgeAdapter(adapter)
        grid.setOnUnhandledKeyListener(EventHandler(AtomicReference<KeyEvent?>(), 3, this@FutureProgramFragment))
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            // Example: five programmes with index 1 show the ones at 2, 3 and 4. Each new list or
            // index recomputes this and replaces the adapter's items on the main thread.
            combine(viewModel.channelPrograms, viewModel.currentProgramIndex) { programs, index -> programs.drop(index + 1) }
                .collect { withContext(Dispatchers.Main) { adapter.setItems(it, null) } }
        }
    }
}

/*
 * Shows one channel's programmes in a grid. It reads the channel id from the arguments, loads the
 * channel and its programmes off the main thread, then fills the grid and selects the first
 * programme not yet ended. When the list is empty, a Compose view laid over the layout shows the
 * empty-EPG message.
 */
package ui.epg

import android.view.ViewGroup
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.leanback.widget.ArrayObjectAdapter
import app.adapters.showNoEpgFound
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentLiveTopFramePastEpgBinding
import com.solsanor.iptv.utils.BaseBindingFragment
import di.inject
import fr.nextv.domain.resolvers.ChannelResolver
import fr.nextv.domain.resolvers.EpgResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

// The ChannelEpg route: the programmes of a channel, from its playlist's EPG, the one on now selected; a programme
// opens its details; a channel with no programme shows the empty EPG state
class ChannelEpgFragment : BaseBindingFragment<FragmentLiveTopFramePastEpgBinding>(LiveTopFrameEpgInflater) {
    private val channelResolver: ChannelResolver by inject()
    private val epgResolver: EpgResolver by inject()

    /**
     * The lambda reads channel when a card is clicked, so a click before the channel has loaded
     * opens nothing.
     */
    private val adapter = ArrayObjectAdapter(EpgAdapter({ epg -> channel?.let { ProgramDetails.show(this, it, epg) } }, {}))
    private var channel: fr.nextv.domain.entities.Channel? = null
    /**
     * Compose state: setting it on the main thread recomposes the overlay added in setupViews.
     */
    private var noEpg by mutableStateOf(false)

    override fun FragmentLiveTopFramePastEpgBinding.setupViews() {
        grid.adapter = ItemBridgeAdapter(adapter)
        (root as ViewGroup).addView(ComposeView(root.context).apply {
            setContent { MaterialTheme(darkColorScheme()) { CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) { if (noEpg) showNoEpgFound() } } }
        })
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            val channelId = requireArguments().getLong("channelId")
            channel = channelResolver.fetchChannel(channelId)
            val programs = epgResolver.repository.fetch(channelId)
            val now = Clock.System.now()
            withContext(Dispatchers.Main) {
                adapter.setItems(programs, null)
                noEpg = programs.isEmpty()
                // Example: programmes ending at 10:00, 11:00 and 12:00, seen at 10:30, give index
                // 1. When every programme has ended, indexOfFirst returns -1 and maxOf turns it
                // into 0.
                binding?.grid?.selectedPosition = maxOf(programs.indexOfFirst { it.end > now }, 0)
                // If the view has been destroyed, binding is null and both grid calls are skipped.
                binding?.grid?.requestFocus()
            }
        }
    }
}

/*
 * Shows the live TV timeline panel: a leanback vertical grid whose first row is always a timeline
 * row, followed by recently watched and watchlist channel rows when those lists are not empty.
 * launchRestartableJobs turns the view model's pending and favorite channel flows into row lists
 * and hands each list to a TimeLineListener. setupViews binds the grid to the lazily built
 * adapter. Hiding the fragment resets the selection to the first row after one second, and a back
 * key event that passes isSelect clears the view model's target channel.
 */
package scenes.timeline

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentTimelineBinding
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.isSelect
import com.solsanor.iptv.utils.main
import com.solsanor.iptv.utils.screenSize
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import livetv.ChannelUiState
import navigation.NavRoute
import navigation.myNavGraphViewModels

class TimeLineFragment : BaseBindingFragment<FragmentTimelineBinding>(FragmentTimelineBinding::inflate), View.OnKeyListener {
    private val listener = TimeLineListener(this)
    /**
     * The adapter is created on the first read of value, in either setupViews or onDestroyView;
     * the same instance outlives each view and is cleared when the view goes.
     */
    val adapter = lazy(TimeLineAdapterInitializer)

    private var timelineJob: Job? = null

    override fun onHiddenChanged(hidden: Boolean) {
        // Cancelling first means showing the fragment again within the second skips the reset, and
        // repeated hides leave only one pending reset.
        timelineJob?.cancel()
        if (hidden) {
            timelineJob = lifecycleScope.launch(Dispatchers.IO) {
                delay(1000L)
                main {
                    // Back to the first row once hidden
                    binding?.grid?.selectedPosition = DEFAULT_POSITION
                }
            }
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()

        // combine emits once both flows have a value, then again on every change; for example, no
        // recent channels and one favorite give [TimeLine(true), watchlist row], and two empty
        // lists give [TimeLine(false)].
        val rows = combine(
            viewModel.pendingChannels,
            viewModel.favoriteChannels,
        ) { recentChannels, favoriteChannels ->
            val hasMore = recentChannels.isNotEmpty() || favoriteChannels.isNotEmpty()
            // Empty channel rows are left out
            listOfNotNull(
                TimeLineRow.TimeLine(hasMore),
                TimeLineRow.Channels(getString(R.string.recently_watched), recentChannels).takeIf {
                    it.items.isNotEmpty()
                },
                TimeLineRow.Channels(getString(R.string.my_watchlist), favoriteChannels).takeIf {
                    it.items.isNotEmpty()
                },
            )
        }

        // The listener is called on an IO thread, and collection ends with the scope passed in.
        scope.launch(Dispatchers.IO) {
            rows.collect(listener)
        }
    }

    override fun FragmentTimelineBinding.setupViews() {
        val context = root.context

        // Extra layout space of one screen height
        grid.setExtraLayoutSpace(context.screenSize.height)

        // Black-to-transparent gradient as the root background
        root.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(Color.BLACK, Color.TRANSPARENT)
        )

        grid.apply {
            windowAlignment = BaseGridView.WINDOW_ALIGN_HIGH_EDGE
            itemAlignmentOffsetPercent = 100f
            windowAlignmentOffsetPercent = 100f
            // The name is qualified because inside apply a bare adapter would mean the grid's own
            // adapter property.
            adapter = ItemBridgeAdapter(this@TimeLineFragment.adapter.value)
        }
    }

    // Shown as the focus's panel: its first row's slider takes the keys
    override fun onFocusRequestChanged(focused: Boolean) {
        if (!focused) binding?.grid?.requestFocus()
    }

    override fun onDestroyView() {
        adapter.value.clear()
        super.onDestroyView()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        return when {
            keyCode == KeyEvent.KEYCODE_BACK && event.isSelect -> {
                val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
                viewModel.targetChannelState.value = null
                true
            }

            else -> false
        }
    }

    companion object {
        /**
         * Row 0 is always the TimeLine row, since listOfNotNull never drops it.
         */
        const val DEFAULT_POSITION = 0
    }

    sealed interface TimeLineRow {
        data class Channels(
            val title: String,
            val items: List<ChannelUiState>,
        ) : TimeLineRow

        data class TimeLine(
            val hasMore: Boolean,
        ) : TimeLineRow
    }
}

/*
 * Displays details of the live TV channel being played: a read-only list of info items, the
 * channel's title and logo, the current programme's description, and a live or replay badge.
 * setupViews binds the list to a presenter-backed adapter, blocks focus from entering the list,
 * and styles the bottom action button. launchRestartableJobs starts two collectors in the scope it
 * receives. Each collector reads on a background dispatcher and switches to Main before touching
 * views. One collector refills the list. The other merges playback, programme and channel state
 * and hands each snapshot to InfoUpdateCoroutine.
 */
package com.solsanor.iptv.scenes.live_tv.top_frame.info

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import databinding.FragmentCurrentPlayingChannelInfoBinding
import di.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.download.ui.ViewClickListener
import preferences.LiveTvPreferences
import navigation.NavRoute
import navigation.myNavGraphViewModels
import state.InfoPresenter
import listeners.ThemeAttributes

class CurrentPlayingChannelInfoFragment :
    BaseBindingFragment<FragmentCurrentPlayingChannelInfoBinding>(FragmentCurrentPlayingChannelInfoBinding::inflate) {

    /**
     * InfoUpdateCoroutine reads this to decide whether the channel title is shown cleaned, so it
     * must stay reachable from that class.
     */
    val liveTvPreferences: LiveTvPreferences by inject()

    // Shared with the live TV destination through its navigation back stack entry.
    val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()

    /**
     * The adapter lives as long as the fragment, and InfoPresenter renders each item. Each
     * emission of infoItems replaces its contents.
     */
    val adapter = ArrayObjectAdapter(InfoPresenter())

    override fun FragmentCurrentPlayingChannelInfoBinding.setupViews() {
        val bridgeAdapter = ItemBridgeAdapter(adapter)
        rvInfo.apply {
            this.adapter = bridgeAdapter
            isFocusable = false
            isFocusableInTouchMode = false
            // With the list unfocusable and its descendants blocked, D-pad focus never lands on an
            // info row.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        bottomAction.setOnClickListener(ViewClickListener(7, this@CurrentPlayingChannelInfoFragment))
        // The second row uses the negated attribute, so it matches any unfocused state.
        // ColorStateList takes the first row that matches.
        val states = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused))
        // Colors pair with states by index: focused uses colorOnSurfaceInverse, and anything else
        // uses colorSurfaceInverse.
        val colors = intArrayOf(ThemeAttributes.resolveColor(requireContext(), R.attr.colorOnSurfaceInverse), ThemeAttributes.resolveColor(requireContext(), R.attr.colorSurfaceInverse))
        bottomAction.setTextColor(ColorStateList(states, colors))
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            viewModel.infoItems.collect { items ->
                withContext(Dispatchers.Main) {
                    // With no DiffCallback, setItems swaps the whole list and signals a full
                    // change.
                    adapter.setItems(items, null)
                }
            }
        }
        // combine waits until all three flows have emitted once. After that it emits the latest
        // triple whenever any one of them changes.
        val info = combine(viewModel.playTrigger, viewModel.currentProgram, viewModel.selectedChannelState) { playbackState, epg, uiState ->
            Triple(playbackState, epg, uiState)
        }
        scope.launch(Dispatchers.Default) {
            info.collect { (playbackState, epg, uiState) ->
                withContext(Dispatchers.Main) {
                    // A fresh updater is built for every triple and run on Main because it writes
                    // to views.
                    InfoUpdateCoroutine(this@CurrentPlayingChannelInfoFragment, playbackState, epg, uiState)()
                }
            }
        }
    }
}

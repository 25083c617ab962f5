package com.solsanor.iptv.scenes.live_tv.top_frame.channels_grid

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentGarreViaBinding
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import content.NamedContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livetv.LiveTvFocus
import navigation.NavRoute
import navigation.myNavGraphViewModels
import garrevia.ChannelGridViewHolderFactory
import ui.channel.SmallCategoryAdapter

// The channel grid panel of the player screen: the playlist's categories and groups on a row of small cards, the
// channels of the one selected in a grid below; choosing a channel tunes it and closes the panel
class GarreViaFragment : BaseBindingFragment<FragmentGarreViaBinding>(GarreViaFragmentInflater) {
    private val viewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    private val selectedSet = MutableStateFlow<NamedContent?>(null)
    private val setsAdapter = ArrayObjectAdapter(SmallCategoryAdapter())
    private val channelsAdapter = ArrayObjectAdapter(ChannelGridViewHolderFactory { viewModel.playFromPanel(it) })
    var childJob: Job? = null

    override fun FragmentGarreViaBinding.setupViews() {
        categories.adapter = ItemBridgeAdapter(setsAdapter)
        categories.setOnChildSelectedListener { _, _, position, _ ->
            childJob?.cancel()
            childJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) { onSectionSelected(position, viewModel) }
        }
        channels.adapter = ItemBridgeAdapter(channelsAdapter)
        channels.setNumColumns(4)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) { viewModel.emptyState.collect { setsAdapter.setItems(it, null) } }
        scope.launch(Dispatchers.Main) { viewModel.channelsState.collect { channelsAdapter.setItems(it, null) } }
    }

    // Opened: the focus goes to the set of the channel playing
    override fun onFocusRequestChanged(focused: Boolean) {
        val binding = binding ?: return
        binding.categories.selectedPosition = viewModel.playingSetIndex
        binding.categories.requestFocus()
    }

    // A set selected on the row of the panel in use: its channels are listed
    suspend fun onSectionSelected(position: Int, viewModel: LiveTvViewModel) =
        viewModel.onPanelSetSelected(LiveTvFocus.GarreVia, position, selectedSet)
}

package com.solsanor.iptv.scenes.live_tv.navigation.vertical

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentVerticalNavBinding
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import content.NamedContent
import channels.ChannelGridViewHolderFactory
import app.tv.ui.EventHandler
import channels.ChannelSetViewHolderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livetv.LiveTvFocus
import livetv.ChannelUiState
import navigation.NavRoute
import navigation.myNavGraphViewModels
import ui.channel.LiveTvLeftActionAdapter
import ui.channel.LiveTvLeftActionAdapter.ActionItem

// The vertical navigation panel of the player screen: the playlist's categories and groups in a column on the
// left, the channels of the one selected beside them; choosing a channel tunes it and closes the panel
class VerticalNavFragment : BaseBindingFragment<FragmentVerticalNavBinding>(VerticalNavFragmentInflater) {
    private val viewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    private val selectedSet = MutableStateFlow<NamedContent?>(null)
    private val setsAdapter = ArrayObjectAdapter(ChannelSetViewHolderFactory(selectedSet))
    /**
     * Choosing a channel in the grid tunes it through the player's view model.
     */
    private val channelsAdapter = ArrayObjectAdapter(ChannelGridViewHolderFactory { viewModel.playFromPanel(it) })
    /**
     * The adapter calls back with the action item as receiver, hence onAction(this).
     */
    private val actionsAdapter = ArrayObjectAdapter(LiveTvLeftActionAdapter { onAction(this) })
    var selectionJob: Job? = null

    override fun FragmentVerticalNavBinding.setupViews() {
        profiles.adapter = ItemBridgeAdapter(actionsAdapter)
        categories.adapter = ItemBridgeAdapter(setsAdapter)
        categories.setOnChildSelectedListener(EventHandler(this@VerticalNavFragment, 1, lazy { viewModel }))
        channels.adapter = ItemBridgeAdapter(channelsAdapter)
        // Tapping the dimmed area closes the panel.
        dimmer.setOnClickListener { viewModel.viewState.value = LiveTvFocus.None }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            // Profiles first, then search and settings, which always come last.
            viewModel.profilesState.collect { actionsAdapter.setItems(it.map(ActionItem::ProfileHolder) + ActionItem.ActionKind.Search + ActionItem.ActionKind.Settings, null) }
        }
        scope.launch(Dispatchers.Main) { viewModel.sets.collect { setsAdapter.setItems(it, null) } }
        scope.launch(Dispatchers.Main) { viewModel.channelsState.collect { channelsAdapter.setItems(it, null) } }
    }

    // Opened: the focus goes to the set of the channel playing
    override fun onFocusRequestChanged(focused: Boolean) {
        val binding = binding ?: return
        // Set before focusing, so the focus lands on the playing set.
        binding.categories.selectedPosition = viewModel.playingSetIndex
        binding.categories.requestFocus()
    }

    // The left column's actions: a profile lists its sets; search and settings open their screens
    private fun onAction(action: ActionItem) {
        when (action) {
            is ActionItem.ProfileHolder -> viewLifecycleOwner.lifecycleScope.launch { viewModel.onProfileChange(action.profile) }
            ActionItem.ActionKind.Search -> findNavController().navigate(NavRoute.Search.route)
            ActionItem.ActionKind.Settings -> findNavController().navigate(NavRoute.Settings.route)
        }
    }

    // A set selected in the column of the panel in use: its channels are listed
    suspend fun onSectionSelected(position: Int, viewModel: LiveTvViewModel) =
        viewModel.onPanelSetSelected(LiveTvFocus.Navigation, position, selectedSet)
}

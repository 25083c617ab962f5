/*
 * Shows three leanback rows fed by the shared player view model's flows: profile, search and
 * settings actions; the sets; and the channels of the listed set. Selecting a set cancels the
 * previous selection job and runs onSectionSelected on a background dispatcher, which hands the
 * position and selectedSet to the view model. The channels that follow arrive through
 * channelsState into channelsAdapter. Clicking a channel calls playFromPanel, and a top action
 * either changes profile or navigates.
 */
package com.solsanor.iptv.scenes.live_tv.navigation.horizontal

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentHorizontalNavBinding
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import content.NamedContent
import channels.ChannelSetViewHolderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livetv.LiveTvFocus
import livetv.ChannelUiState
import navigation.NavRoute
import navigation.myNavGraphViewModels
import presenters.ChannelHorizontalNavFactory
import presenters.TopActionViewHolderFactory

// The horizontal navigation panel of the player screen: the playlist's categories and groups on a row, the
// channels of the one selected on the row below; choosing a channel tunes it and closes the panel
class HorizontalNavFragment : BaseBindingFragment<FragmentHorizontalNavBinding>(HorizontalNavFragmentInflater) {
    /**
     * Scoped to the LivePlayer navigation graph, so the same instance is shared with the player
     * screen's other panels.
     */
    private val viewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    /**
     * The same flow goes to the set cards' factory and to onPanelSetSelected, so both work from
     * one value.
     */
    private val selectedSet = MutableStateFlow<NamedContent?>(null)
    private val setsAdapter = ArrayObjectAdapter(ChannelSetViewHolderFactory(selectedSet))
    private val channelsAdapter = ArrayObjectAdapter(ChannelHorizontalNavFactory())
    /**
     * Built on first use because it reads viewModel, which cannot be resolved while the fragment
     * is being constructed. The current profile is mapped to TopActionItem so the holders can
     * compare it with their own item.
     */
    private val actionsAdapter by lazy { ArrayObjectAdapter(TopActionViewHolderFactory(viewModel.currentProfile.filterNotNull().map { TopAction.TopActionItem(it) })) }
    /**
     * Only the latest set selection runs; fast scrolling cancels older loads so they cannot finish
     * after a newer one.
     */
    var selectionJob: Job? = null

    override fun FragmentHorizontalNavBinding.setupViews() {
        profiles.adapter = ItemBridgeAdapter(actionsAdapter).apply {
            setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
                override fun onBind(holder: ItemBridgeAdapter.ViewHolder) {
                    // The listener is set again on each bind, so it always acts on the item
                    // currently held.
                    holder.itemView.setOnClickListener { onAction(holder.item as TopAction) }
                }
            })
        }
        categories.adapter = ItemBridgeAdapter(setsAdapter)
        // Positions index setsAdapter, which holds viewModel.sets unfiltered, so a position is
        // directly the set's index.
        categories.setOnChildSelectedListener { _, _, position, _ ->
            selectionJob?.cancel()
            selectionJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) { onSectionSelected(position, viewModel) }
        }
        channels.adapter = ItemBridgeAdapter(channelsAdapter).apply {
            setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
                override fun onBind(holder: ItemBridgeAdapter.ViewHolder) {
                    // The holder's item must be a ChannelUiState, which holds as long as
                    // channelsAdapter only receives channelsState lists.
                    holder.itemView.setOnClickListener { viewModel.playFromPanel(holder.item as ChannelUiState) }
                }
            })
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            // One item per profile, then search, then settings last; two profiles give four items.
            viewModel.profilesState.collect { actionsAdapter.setItems(it.map(TopAction::TopActionItem) + TopAction.TopActionSearch + TopAction.TopActionSettings, null) }
        }
        // Main, because setItems updates views.
        scope.launch(Dispatchers.Main) { viewModel.sets.collect { setsAdapter.setItems(it, null) } }
        scope.launch(Dispatchers.Main) { viewModel.channelsState.collect { channelsAdapter.setItems(it, null) } }
    }

    // Opened: the focus goes to the set of the channel playing
    override fun onFocusRequestChanged(focused: Boolean) {
        // The binding is null between onDestroyView and the next view, and then nothing is done.
        val binding = binding ?: return
        binding.categories.selectedPosition = viewModel.playingSetIndex
        binding.categories.requestFocus()
    }

    // The top row's actions: a profile lists its sets; search and settings open their screens
    private fun onAction(action: TopAction) {
        when (action) {
            is TopAction.TopActionItem -> viewLifecycleOwner.lifecycleScope.launch { viewModel.onProfileChange(action.item) }
            TopAction.TopActionSearch -> findNavController().navigate(NavRoute.Search.route)
            TopAction.TopActionSettings -> findNavController().navigate(NavRoute.Settings.route)
        }
    }

    // A set selected on the row of the panel in use: its channels are listed
    suspend fun onSectionSelected(position: Int, viewModel: LiveTvViewModel) =
        viewModel.onPanelSetSelected(LiveTvFocus.Navigation, position, selectedSet)
}

package com.solsanor.iptv.scenes.live_tv.top_frame.channels_grid

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentChannelsGridBinding
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import content.GroupKind
import content.NamedContent
import content.kind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livetv.LiveTvFocus
import navigation.NavRoute
import navigation.myNavGraphViewModels
import channels.ChannelGridViewHolderFactory
import ui.channel.SmallCategoryAdapter

// The channel grid panel of the player screen: the playlist's categories and groups on a row of small cards, the
// channels of the one selected in a grid below; choosing a channel tunes it and closes the panel
class ChannelsGridFragment : BaseBindingFragment<FragmentChannelsGridBinding>(ChannelsGridFragmentInflater) {
    private val viewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    private val selectedSet = MutableStateFlow<NamedContent?>(null)
    /**
     * Holds only the sets the grid sections allow, so positions here differ from positions in
     * viewModel.sets.
     */
    private val setsAdapter = ArrayObjectAdapter(SmallCategoryAdapter())
    private val channelsAdapter = ArrayObjectAdapter(ChannelGridViewHolderFactory { viewModel.playFromPanel(it) })
    var selectionJob: Job? = null

    override fun FragmentChannelsGridBinding.setupViews() {
        categories.adapter = ItemBridgeAdapter(setsAdapter)
        categories.setOnChildSelectedListener { _, _, position, _ ->
            selectionJob?.cancel()
            // The set's place among all the sets, the ones the grid leaves out too
            val index = viewModel.sets.value.indexOf(setsAdapter.unmodifiableList<NamedContent>().getOrNull(position))
            // The index is -1 when the position matches no card.
            selectionJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) { onSectionSelected(index, viewModel) }
        }
        channels.adapter = ItemBridgeAdapter(channelsAdapter)
        // Four channels per row.
        channels.setNumColumns(4)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        // The filtered sets are reshown on every change of the sets.
        scope.launch(Dispatchers.Main) { viewModel.sets.collect { showSections() } }
        scope.launch(Dispatchers.Main) { viewModel.channelsState.collect { channelsAdapter.setItems(it, null) } }
    }

    // Opened: the focus goes to the set of the channel playing
    override fun onFocusRequestChanged(focused: Boolean) {
        val binding = binding ?: return
        // Rebuilt on opening, so a change to the grid sections since the last showing applies.
        showSections()
        // indexOf gives -1 when the listed set is filtered out; the first card is selected then.
        binding.categories.selectedPosition = setsAdapter.indexOf(viewModel.listedSet.value).coerceAtLeast(0)
        binding.categories.requestFocus()
    }

    // The sets of the sections the live TV interface page ticks for the grid: recently watched, watchlist, the user's
    // groups, the categories
    private fun showSections() {
        val sections = viewModel.liveTvPreferences.liveInterface.gridSections
        setsAdapter.setItems(viewModel.sets.value.filter { set ->
            when (set.kind) {
                null -> sections.showGroupsSection
                GroupKind.Builtin.RecentlyWatched -> sections.showRecentsSection
                GroupKind.Builtin.Favorites -> sections.showWatchlistSection
                else -> sections.showSavedGroupsSection
            }
        }, null)
    }

    // A set selected on the row of the panel in use: its channels are listed
    suspend fun onSectionSelected(position: Int, viewModel: LiveTvViewModel) =
        viewModel.onPanelSetSelected(LiveTvFocus.ChannelsGrid, position, selectedSet)
}

package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.viewbinding.ViewBinding
import app.adapters.CatchupCardViewHolderFactory
import app.databinding.GroupsGridBinding
import app.epg.holders.EpgEmptyStateFactory
import app.epg.holders.EpgEmptyStateItem
import app.epg.holders.EpgFooterFactory
import app.epg.holders.ChannelGridItemFactory
import com.solsanor.iptv.utils.BaseBindingFragment
import databinding.FragmentEpgListBinding
import di.inject
import fr.nextv.domain.entities.Channel
import fr.nextv.domain.resolvers.ChannelResolver
import fr.nextv.domain.resolvers.EpgResolver
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.resolvers.ContentStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavRoute
import ui.epg.ProgramDetails

// The Catchup route: without a channel (-1) the replayable channels in a grid; with one, the channel then its
// past programmes in rows by time of day, and a date picker for any day, hour and duration of its archive. A
// programme or a pick replays it. The two modes share the fragment, each with its layout's inflater.
class CatchupFragment : BaseBindingFragment<ViewBinding>(CatchupFragmentBindingInflater) {
    /**
     * Scoped to this fragment.
     */
    val viewModel: CatchupViewModel by viewModels()
    /**
     * Read from the arguments on each access. A missing "channelId" reads as 0, not -1, and so
     * means a channel.
     */
    val args: NavRoute.Catchup get() = NavRoute.Catchup(requireArguments().getLong("channelId"))
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
        get() = if (args.channelId == -1L) ReplayableChannelsBindingInflater else CatchupFragmentBindingInflater

    private val channelResolver: ChannelResolver by inject()
    private val epgResolver: EpgResolver by inject()
    private val profiles: ProfileResolver by inject()
    private val store: ContentStore by inject()

    private val channels = ArrayObjectAdapter(CatchupCardViewHolderFactory())
    private val channelHeader = ChannelGridItemFactory()
    /**
     * A programme replays only once the channel is loaded into the view model.
     */
    private val rowPresenter = CatchupAdapter { epg -> viewModel.program.value?.let { ProgramDetails.replay(this, it, epg) } }
    private val emptyState = EpgEmptyStateFactory()
    private val footer = EpgFooterFactory()

    // The channel, the rows of its past programmes then a footer to pick a date; with no programme, the empty state
    private val rows = ArrayObjectAdapter(object : PresenterSelector() {
        // Any other item, which is the Unit after the rows, is the footer.
        override fun getPresenter(item: Any?) = when (item) {
            is Channel -> channelHeader
            is CatchupRow -> rowPresenter
            EpgEmptyStateItem -> emptyState
            else -> footer
        }
    })

    override fun ViewBinding.setupViews() {
        // The binding's type tells which mode was inflated.
        if (this is GroupsGridBinding) grid.adapter = ItemBridgeAdapter(channels)
        else (this as FragmentEpgListBinding).rows.adapter = ItemBridgeAdapter(this@CatchupFragment.rows)
    }

    fun showDatePicker() = DatePickerDialog().show(childFragmentManager, "DatePickerDialog")

    override fun launchRestartableJobs(scope: CoroutineScope) {
        // Loading runs off the main thread; the adapters change only on Main.
        scope.launch(Dispatchers.Default) {
            val channelId = args.channelId
            if (channelId == -1L) {
                // The channels of every profile that keep an archive.
                val replayable = profiles.getProfiles().flatMap { store.load(it).channels }.filter { it.archive }
                withContext(Dispatchers.Main) {
                    channels.setItems(replayable, null)
                    (binding as? GroupsGridBinding)?.grid?.requestFocus()
                }
            } else {
                // An unknown channel leaves the screen empty.
                val channel = channelResolver.fetchChannel(channelId) ?: return@launch
                // This is set before the rows show, so a click always finds the channel.
                viewModel.program.value = channel
                val items = CatchupViewModel.rows(channel, epgResolver.repository.fetch(channelId))
                withContext(Dispatchers.Main) {
                    // The list is the channel, its rows, then Unit for the footer. With no rows it
                    // is the channel and the empty state only, with no footer. A null diff
                    // callback replaces everything.
                    rows.setItems(listOf(channel) + items.ifEmpty { listOf(EpgEmptyStateItem) } + listOfNotNull(Unit.takeIf { items.isNotEmpty() }), null)
                    (binding as? FragmentEpgListBinding)?.rows?.requestFocus()
                }
            }
        }
    }
}

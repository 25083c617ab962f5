package com.solsanor.iptv.scenes.catchup

import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.PresenterSelector
import app.epg.holders.EpgEmptyStateFactory
import app.epg.holders.EpgEmptyStateItem
import app.epg.holders.EpgFooterFactory
import app.epg.holders.ChannelGridItemFactory
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import databinding.FragmentEpgListBinding
import di.inject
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

// The Catchup route (J15): without a channel (-1) the replayable channels; with one, its past programmes in rows by
// time of day, and a date picker for any day, hour and duration of its archive. A programme or a pick replays it.
class CatchupFragment : BaseBindingFragment<FragmentEpgListBinding>(CatchupFragmentBindingInflater) {
    val viewModel: CatchupViewModel by viewModels()
    val args: NavRoute.Catchup get() = NavRoute.Catchup(requireArguments().getLong("channelId"))

    private val channelResolver: ChannelResolver by inject()
    private val epgResolver: EpgResolver by inject()
    private val profiles: ProfileResolver by inject()
    private val store: ContentStore by inject()

    private val channels = ArrayObjectAdapter(ChannelGridItemFactory())
    private val rowPresenter = CatchupAdapter { epg -> viewModel.program.value?.let { ProgramDetails.replay(this, it, epg) } }
    private val emptyState = EpgEmptyStateFactory()
    private val footer = EpgFooterFactory()

    // The rows of the past programmes then a footer to pick a date; with no programme, the empty state alone
    private val rows = ArrayObjectAdapter(object : PresenterSelector() {
        override fun getPresenter(item: Any?) = when (item) {
            is TopAction -> rowPresenter
            EpgEmptyStateItem -> emptyState
            else -> footer
        }
    })

    override fun FragmentEpgListBinding.setupViews() {
        val channelId = args.channelId
        rows.adapter = ItemBridgeAdapter(if (channelId == -1L) channels else this@CatchupFragment.rows)
    }

    fun showDatePicker() = DatePickerDialog().show(childFragmentManager, "DatePickerDialog")

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            val channelId = args.channelId
            if (channelId == -1L) {
                val replayable = profiles.getProfiles().flatMap { store.load(it).channels }.filter { it.archive }
                withContext(Dispatchers.Main) {
                    binding?.title?.setText(R.string.catchup)
                    channels.setItems(replayable, null)
                    binding?.rows?.requestFocus()
                }
            } else {
                val channel = channelResolver.fetchChannel(channelId) ?: return@launch
                viewModel.program.value = channel
                val items = CatchupViewModel.rows(channel, epgResolver.repository.fetch(channelId))
                withContext(Dispatchers.Main) {
                    binding?.title?.text = channel.name
                    rows.setItems(items.ifEmpty { listOf(EpgEmptyStateItem) } + listOfNotNull(Unit.takeIf { items.isNotEmpty() }), null)
                    binding?.rows?.requestFocus()
                }
            }
        }
    }
}

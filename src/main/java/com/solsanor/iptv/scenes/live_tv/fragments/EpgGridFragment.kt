/*
 * Builds the guide grid from the player screen's channel list and ties it to a time row that
 * starts at the same instant. launchRestartableJobs collects channelsState on a background
 * dispatcher, fetches each channel's programmes from the EPG repository and drops those already
 * over. It then hands the channel and programme pairs to RowsAdapter on the main thread. On each
 * bind, RowsAdapter rebuilds a row's cells, sizing every cell by GuideScale from its visible start
 * to its end. startMillis is fixed when the fragment is built, so the time row and every row share
 * one left edge.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.guide.scroll.GuideScrollListener
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import content.EpgInfo
import epg.TimeRowAdapter
import di.inject
import fr.nextv.domain.resolvers.EpgResolver
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livetv.ChannelUiState
import navigation.NavRoute
import navigation.myNavGraphViewModels
import ui.epg.ProgramDetails
import util.GuideScale

// A panel of the player screen: the EPG grid (programme guide). A time row from the last half hour, and for each channel
// of the list its programmes, as wide as they last; scrolling the time row scrolls the rows; a programme opens its details
class EpgGridFragment : BaseBindingFragment<ViewBinding>({ inflater, parent, attach ->
    inflater.inflate(R.layout.fragment_epg_grid, parent, attach).let { view -> ViewBinding { view } }
}) {
    val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    private val epgResolver: EpgResolver by inject()

    // Thirty minutes in milliseconds, 1,800,000, the step that startMillis is rounded down to.
    private val halfHour = TimeUnit.MINUTES.toMillis(30)
    // Rounds now down to a half-hour boundary of epoch time. For example, 5,000,000 minus
    // (5,000,000 % 1,800,000 = 1,400,000) gives 3,600,000. It is set once for this instance and
    // not advanced while the fragment lives.
    private val startMillis = System.currentTimeMillis().let { it - it % halfHour }
    // Kept as a field, so the same adapter and its items are handed to the grid each time
    // setupViews runs.
    private val rows = RowsAdapter()

    // Looked up on each access; requireView throws if the fragment has no view yet or any more.
    val programGuideGrid: RecyclerView get() = requireView().findViewById(R.id.programGuideGrid)!!

    override fun ViewBinding.setupViews() {
        val timeRow = root.findViewById<RecyclerView>(R.id.timeRow)!!
        timeRow.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        // The time row gets the grid's startMillis, so its first slot matches the left edge where
        // onBindViewHolder clips programmes.
        timeRow.adapter = TimeRowAdapter(root.resources, ZoneId.systemDefault()).apply { startMillis = this@EpgGridFragment.startMillis }
        timeRow.addOnScrollListener(GuideScrollListener(this@EpgGridFragment))
        val grid = root.findViewById<RecyclerView>(R.id.programGuideGrid)!!
        grid.layoutManager = LinearLayoutManager(root.context)
        grid.adapter = rows
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            // Each new channel list fetches every channel's programmes again and keeps those
            // ending after startMillis. With startMillis at 10:30, a show ending at 10:29 is
            // dropped, while one running from 10:00 to 11:00 is kept.
            viewModel.channelsState.collect { channels ->
                val items = channels.map { it to epgResolver.repository.fetch(it.item.id).filter { epg -> epg.end.toEpochMilliseconds() > startMillis } }
                // The items setter calls notifyDataSetChanged, so it must run on the main thread.
                withContext(Dispatchers.Main) { rows.items = items }
            }
        }
    }

    override fun onFocusRequestChanged(focused: Boolean) {
        if (!focused && !isHidden) programGuideGrid.requestFocus()
    }

    // The line of the time now: this grid's time row starts at the last half hour and draws none
    fun updateCurrentTimeIndicator() {}

    inner class RowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replacing the list redraws every row, with no diffing between the old list and the new
         * one.
         */
        var items: List<Pair<ChannelUiState, List<EpgInfo>>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_epg_grid_row, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (channel, programs) = items[position]
            holder.itemView.findViewById<TextView>(R.id.channelName)!!.text = channel.item.name
            val row = holder.itemView.findViewById<LinearLayout>(R.id.row)!!
            // Holders are reused, so the cells of the channel bound before must go, or cells would
            // pile up.
            row.removeAllViews()
            for (epg in programs) {
                val cell = LayoutInflater.from(row.context).inflate(R.layout.viewholder_epg_grid_programme, row, false) as TextView
                cell.text = epg.title
                // The start is clipped to startMillis. A programme from 10:00 to 11:00 with
                // startMillis at 10:30 gets the width of 10:30 to 11:00.
                cell.layoutParams.width = GuideScale.millisToPixels(maxOf(epg.start.toEpochMilliseconds(), startMillis), epg.end.toEpochMilliseconds())
                // The click captures the channel and programme of this bind, so a reused holder
                // opens the programme it currently shows.
                cell.setOnClickListener { ProgramDetails.show(this@EpgGridFragment, channel.item, epg) }
                row.addView(cell)
            }
        }
    }
}

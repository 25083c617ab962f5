/*
 * Builds an endlessly long row of time labels for a guide, where item n covers the 30-minute slot
 * starting at startMillis plus n slots. Callers set startMillis and leftOffsetPx before binding;
 * each bind formats the slot start in displayTimezone, sizes the item through GuideScale and gives
 * a start margin only to position 0. The margin offset sits in the companion, so every instance
 * shares it.
 */
package epg

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.studioapp.nextv.ryzeenflix.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import util.GuideScale

internal class TimeRowAdapter(resources: Resources, private val displayTimezone: ZoneId) : RecyclerView.Adapter<TimeRowAdapter.TimeViewHolder>() {
    var startMillis: Long = 0L
    var leftOffsetPx: Int = 0

    init {
        // Only the first instance to find the shared value still zero reads the dimension; abs
        // turns the negative margin into a positive offset.
        if (marginOffsetPx == 0) {
            marginOffsetPx = kotlin.math.abs(resources.getDimensionPixelOffset(R.dimen.time_row_negative_margin))
        }
    }

    // The time row scrolls without end, one slot per item
    override fun getItemCount(): Int = Int.MAX_VALUE
    override fun getItemViewType(position: Int): Int = R.layout.item_time

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        // Long arithmetic: position 2 gives startMillis + 3,600,000, one hour later, and even
        // Int.MAX_VALUE slots fit without overflow.
        val epochMillis = startMillis + SLOT_DURATION_MS * position
        val itemView = holder.itemView as TextView
        val time = Instant.ofEpochMilli(epochMillis).atZone(displayTimezone)
        itemView.text = TIME_FORMAT.format(time)
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = GuideScale.millisToPixels(epochMillis, epochMillis + SLOT_DURATION_MS)
        val width = layoutParams.width
        // Only the first label is shifted so that it lines up with the current scroll offset
        if (position == 0) {
            // Centres the label on the slot's start edge: offset 40, width 200, leftOffsetPx 10
            // gives 40 - 100 - 10 = -70.
            layoutParams.marginStart = marginOffsetPx - (width / 2) - leftOffsetPx
        } else {
            // Holders are recycled, so a holder last bound at position 0 must lose its shifted
            // margin.
            layoutParams.marginStart = 0
        }
        // Reassigning the params makes the view request a new layout with the changed width and
        // margin.
        itemView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder =
        TimeViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        private var marginOffsetPx: Int = 0
        private val SLOT_DURATION_MS = TimeUnit.MINUTES.toMillis(30)
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")
    }
}

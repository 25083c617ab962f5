package com.solsanor.iptv.scenes.catchup

import androidx.lifecycle.ViewModel
import content.EpgInfo
import fr.nextv.domain.entities.Channel
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.toJavaInstant
import replay.ReplayArchive

// The catch-up screen's state: the channel, and its past programmes by time of day
class CatchupViewModel : ViewModel() {
    val program = MutableStateFlow<Channel?>(null)

    enum class TimeOfDay { Morning, Day, Evening, Night }

    companion object {
        // The programmes still in the channel's archive, in rows by the time of day they started (device time)
        fun rows(channel: Channel, programs: List<EpgInfo>, zone: ZoneId = ZoneId.systemDefault()): List<CatchupRow> =
            programs.filter { ReplayArchive.holds(channel, it) }
                .groupBy {
                    // Hours 6–11 are Morning, 12–17 Day, 18–23 Evening and 0–5 Night: 05:59 is
                    // Night and 06:00 is Morning.
                    when (it.start.toJavaInstant().atZone(zone).hour) {
                        in 6..11 -> TimeOfDay.Morning
                        in 12..17 -> TimeOfDay.Day
                        in 18..23 -> TimeOfDay.Evening
                        else -> TimeOfDay.Night
                    }
                }
                .toSortedMap().map { (timeOfDay, items) -> CatchupRow(items, timeOfDay) }
    }
}

package com.solsanor.iptv.scenes.catchup

import androidx.lifecycle.ViewModel
import content.EpgInfo
import fr.nextv.domain.entities.Program
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import replay.ProgressCalculator

// The catch-up screen's state: the channel, and its past programmes by time of day
class CatchupViewModel : ViewModel() {
    val program = MutableStateFlow<Program?>(null)

    enum class TimeOfDay { Morning, Day, Evening, Night }

    companion object {
        // The programmes still in the channel's archive, in rows by the time of day they started (device time)
        fun rows(channel: Program, programs: List<EpgInfo>, zone: ZoneId = ZoneId.systemDefault()): List<TopAction> =
            programs.filter { ProgressCalculator.check(channel, it) }
                .groupBy {
                    when (it.start.toJavaInstant().atZone(zone).hour) {
                        in 6..11 -> TimeOfDay.Morning
                        in 12..17 -> TimeOfDay.Day
                        in 18..23 -> TimeOfDay.Evening
                        else -> TimeOfDay.Night
                    }
                }
                .toSortedMap().map { (timeOfDay, items) -> TopAction(items, timeOfDay) }

        // The date picker's choice as a programme (ClickHandler kind 1): the day is a local midnight stored as UTC, so
        // the start is the day plus the hour, less the device's offset
        fun pickedEpg(title: String, day: java.time.Instant, hour: Duration, duration: Duration, offset: ZoneOffset): EpgInfo {
            val start = day.plusMillis(hour.inWholeMilliseconds)
            val ofPattern = DateTimeFormatter.ofPattern("HH:mm")
            val ofPattern2 = DateTimeFormatter.ofPattern("EEEE dd MMMM")
            val startTime: Instant = start.toKotlinInstant() - offset.totalSeconds.toDuration(DurationUnit.SECONDS)
            val format = start.atOffset(ZoneOffset.UTC).format(ofPattern2)
            val str = start.atOffset(ZoneOffset.UTC).format(ofPattern) + " - " +
                start.plusMillis(duration.inWholeMilliseconds).atOffset(ZoneOffset.UTC).format(ofPattern)
            return EpgInfo(title, "$format $str", null, startTime, startTime + duration)
        }
    }
}

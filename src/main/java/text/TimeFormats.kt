package text

import content.EpgInfo
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// A programme's times as the player's dialogs show them (HH:mm, local time)
object TimeFormats {
    /**
     * The time is in the local zone, 24-hour and zero-padded, so 9:05 gives "09:05".
     */
    fun formatTime(instant: Instant): String =
        instant.toLocalDateTime(TimeZone.currentSystemDefault()).let { "%02d:%02d".format(it.hour, it.minute) }

    fun formatStartTime(epg: EpgInfo): String = formatTime(epg.start)
}

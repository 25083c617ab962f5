package replay

import content.EpgInfo
import fr.nextv.domain.entities.Channel
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.days

// Whether a past programme is still in its channel's archive
object ReplayArchive {
    fun holds(channel: Channel, epg: EpgInfo): Boolean {
        val now = Clock.System.now()
        // Both bounds are strict. With archiveDays 3, a programme that started within the last 72
        // hours qualifies. With 0, none does.
        return epg.start > now - channel.archiveDays.days && epg.start < now
    }
}

package fr.nextv.domain.resolvers

import content.EpgInfo
import fr.nextv.domain.xtream.XtreamCodesClient
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import model.EpgSettings
import kotlin.time.Duration.Companion.days

// The programmes of the channels, asked of their playlist's Xtream Codes server; none when it cannot answer
class EpgResolver(private val profiles: ProfileResolver, private val store: ContentStore) {
    val repository = this

    suspend fun fetch(channelId: Long): List<EpgInfo> {
        val profile = profiles.getProfiles().firstOrNull { store.load(it).channels.any { channel -> channel.id == channelId } }
        val account = profile?.account ?: return emptyList()
        val programs = runCatching { XtreamCodesClient(account).epg(channelId) }.getOrDefault(emptyList())
        return applySettings(programs, profile.epgSettings, Clock.System.now()).sortedBy { it.start }
    }

    companion object {
        // The playlist's EPG settings on its programmes: times shifted by its offset, the past kept for its history days
        fun applySettings(programs: List<EpgInfo>, settings: EpgSettings, now: Instant): List<EpgInfo> =
            programs.map { it.copy(start = it.start + settings.timeOffset, end = it.end + settings.timeOffset) }
                .filter { it.end > now - settings.historyDays.days }
    }
}

package livetv

import content.EpgInfo
import content.NamedContent
import fr.nextv.domain.entities.Channel
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import player.StreamType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

// The channel the player opens on, from the LivePlayer route's arguments
sealed interface ChannelSelection {
    data class ChannelInCategory(val channelId: Long, val categoryId: Long) : ChannelSelection
    data class Category(val categoryId: Long) : ChannelSelection
    data class Profile(val profileId: Long) : ChannelSelection
    object LatestChannel : ChannelSelection
    object FirstChannel : ChannelSelection
}

// What the player screen shows over the video and sends the keys to
enum class LiveTvFocus { None, ChannelsGrid, Navigation, TopFrame, Details, Epg }

// The tabs of the live TV overlays
enum class Tab { Navigation }

// A channel as listed: the category or group it is listed in, its profile's tag, the channel
data class ChannelUiState(val kind: NamedContent, val profileTag: String?, val item: Channel) {
    /**
     * These members give the same values under the names the channel rows read.
     */
    val id: Long get() = item.id
    // The channel rows' names (ProgramItemBinder): the channel, its profile's label, what it is listed in
    val channel: Channel get() = item
    val label: String? get() = profileTag
    val content: NamedContent get() = kind
}

// What the player plays: the stream, live or replay, the programme replayed and where in it
data class PlayableState(val url: String, val location: StreamType, val epg: String?, val position: Duration)

/**
 * The start is inclusive and the end exclusive, so at a boundary only the programme starting then
 * counts as live.
 */
fun isLiveAt(epg: EpgInfo, now: Instant): Boolean = epg.start <= now && epg.end > now

// The programme shown for a channel with no EPG
fun placeholderEpg(): EpgInfo {
    val now = Clock.System.now()
    // The window spans two hours around the moment of the call, so isLiveAt is true for it at
    // first and false after an hour.
    return EpgInfo("", null, null, now - 1.hours, now + 1.hours)
}

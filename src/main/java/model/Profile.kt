package model

import fr.nextv.domain.entities.XtreamCodesAccount
import kotlinx.serialization.Serializable

// A profile: one playlist of the user's, with its own content and settings
@Serializable
data class Profile(
    val id: Long,
    val uuid: String,
    val name: String? = null,
    val active: Boolean = false,
    val account: XtreamCodesAccount? = null,
    val loadLiveTv: Boolean = true,
    val loadMovies: Boolean = true,
    val loadSeries: Boolean = true,
    val loadEpg: Boolean = true,
    val hasColor: Boolean = true,
    val syncState: models.ItemState = models.ItemState.Inactive,
    val refreshInterval: kotlin.time.Duration = kotlin.time.Duration.parse("1d"),
    val epgSettings: EpgSettings = EpgSettings(),
    // When the playlist was last loaded from its server (download, sync now, refresh): its refresh interval counts from then
    val lastRefresh: kotlinx.datetime.Instant? = null,
)

// A playlist's EPG settings: past days kept, its own XMLTV address, gzip, and the shift of the programme times
@Serializable
data class EpgSettings(
    val historyDays: Int = 1,
    val useCustomUrl: Boolean = false,
    val customUrl: String? = null,
    val gzip: Boolean = false,
    val timeOffset: kotlin.time.Duration = kotlin.time.Duration.ZERO,
    // When the history was last cleared (ms), no past programme from before it is kept
    val historyClearedAt: Long? = null,
)

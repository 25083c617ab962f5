package model

import fr.nextv.domain.entities.XtreamCodesAccount
import kotlinx.serialization.Serializable

// A profile: one playlist of the user's, with its own content and settings
@Serializable
data class ChannelItem(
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
)

package fr.nextv.domain.entities

import kotlinx.serialization.Serializable

// A live channel of a playlist
@Serializable
data class Channel(
    val id: Long,
    val name: String,
    val number: Int,
    val playlistId: Long,
    val categoryId: Long,
    val logoUrl: String? = null,
    val epgChannelId: String? = null,
    val archive: Boolean = false,
    val archiveDays: Int = 0,
    val hidden: Boolean = false,
    val favorite: content.ContentFlags? = null,
    val lastWatched: kotlinx.datetime.Instant? = null,
    val added: Long = 0,
    // The programme on now, where a list shows it (not stored)
    @kotlinx.serialization.Transient val currentEpg: content.EpgInfo? = null,
) {
    // The channel rows' name for archive
    val hasReplay: Boolean get() = archive

    // The live stream of the channel on its playlist's Xtream Codes server
    suspend fun playableUrl(): String {
        val profiles: fr.nextv.domain.resolvers.ProfileResolver by di.inject()
        // Uses the channel's own playlist, not the active one. first throws when no profile has
        // playlistId, and !! throws when it has no account.
        val account = profiles.getProfiles().first { it.id == playlistId }.account!!
        // The user name and password are path segments: /live/<user>/<password>/<id>.ts.
        return with(account) { "${server.protocol.scheme}://${server.host}:${server.port}/live/${user.userName}/${user.password}/$id.ts" }
    }
}

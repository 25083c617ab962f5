package fr.nextv.domain.entities

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlin.time.Duration

// An episode of a series, as the server's series info lists it; order is its season's place in the series
@Serializable
data class Episode(
    val id: Long,
    val seriesId: Long,
    val season: Int,
    val number: Int,
    val title: String? = null,
    val plot: String? = null,
    val extension: String = "mp4",
    val order: Int = season,
    val progress: Progress? = null,
    val imageUrl: String? = null,
    val streamInfo: media.StreamInfo? = null,
)

// How far a movie or an episode was watched, and when
@Serializable
data class Progress(val position: Duration, val duration: Duration, val updatedAt: Instant) {
    val fraction: Float get() = if (duration.isPositive()) (position / duration).toFloat().coerceIn(0f, 1f) else 0f
}

// What the server's VOD info adds to a movie or a series
@Serializable
data class VodInfo(
    // the name the server gives the movie or series in its details
    val name: String? = null,
    val plot: String? = null,
    val cast: List<String> = emptyList(),
    val director: String? = null,
    val genres: List<String> = emptyList(),
    val releaseDate: String? = null,
    val trailer: String? = null,
    val duration: Duration? = null,
    // the audio tracks and the subtitles the server names ("ENG AAC 2ch")
    val audios: List<String> = emptyList(),
    val subtitles: List<String> = emptyList(),
)

// Whether a movie or a series is in the watchlist, since when
@Serializable
data class FavoriteState(val isFavorite: Boolean, val updatedAt: Instant)

// A movie's ("movie") or an episode's ("series") stream on the account's Xtream Codes server
fun XtreamCodesAccount.vodUrl(kind: String, id: Long, extension: String): String =
    "${server.protocol.scheme}://${server.host}:${server.port}/$kind/${user.userName}/${user.password}/$id.$extension"

// What a player screen plays: a movie, an episode or a channel, and its stream; a movie's server details
data class Playable(val id: Long, val type: model.Category.Type, val url: String, val title: String?, val details: VodInfo = VodInfo())

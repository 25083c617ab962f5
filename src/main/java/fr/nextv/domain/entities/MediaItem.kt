package fr.nextv.domain.entities

import kotlinx.serialization.Serializable

// A movie or a series of a playlist
@Serializable
sealed class MediaItem {
    abstract val id: Long
    abstract val name: String?
    abstract val categoryId: Long
    abstract val coverUrl: String?

    // When the server added or last changed it, in epoch seconds
    abstract val added: Long

    // The server's rating, a number as text ("7.4"), when it has one
    abstract val rating: String?

    // Filled in by the details (the server's VOD info and the app's own stores), not kept with the playlist
    abstract val details: VodInfo?
    abstract val favorite: FavoriteState?

    fun trailerId(): String? = details?.trailer
    fun favorite(): FavoriteState? = favorite
}

@Serializable
data class MovieItem(
    override val id: Long,
    override val name: String?,
    override val categoryId: Long,
    override val coverUrl: String? = null,
    override val added: Long = 0,
    val extension: String = "mp4",
    override val rating: String? = null,
    override val details: VodInfo? = null,
    override val favorite: FavoriteState? = null,
    val progress: Progress? = null,
) : MediaItem()

@Serializable
data class SeriesItem(
    override val id: Long,
    override val name: String?,
    override val categoryId: Long,
    override val coverUrl: String? = null,
    override val added: Long = 0,
    val plot: String? = null,
    override val rating: String? = null,
    override val details: VodInfo? = null,
    override val favorite: FavoriteState? = null,
    val episodes: List<Episode> = emptyList(),
) : MediaItem()

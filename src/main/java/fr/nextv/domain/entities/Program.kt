package fr.nextv.domain.entities

import kotlinx.serialization.Serializable

// A live channel of a playlist
@Serializable
data class Program(
    val id: Long,
    val name: String,
    val number: Int,
    val playlistId: Long,
    val categoryId: Long,
    val logoUrl: String? = null,
    val epgChannelId: String? = null,
    val archive: Boolean = false,
    val archiveDays: Int = 0,
)

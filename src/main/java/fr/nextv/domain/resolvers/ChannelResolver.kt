package fr.nextv.domain.resolvers

import channels.ChannelSort
import fr.nextv.domain.entities.Program
import model.ChannelItem

// The live channels of the playlists, as stored by their download
class ChannelResolver(private val profiles: ProfileResolver, private val store: ContentStore) {
    val repository = this

    private suspend fun current(): ChannelItem? = profiles.getProfiles().let { all -> all.firstOrNull { it.active } ?: all.firstOrNull() }

    private suspend fun all(): List<Program> = profiles.getProfiles().flatMap { store.load(it).channels }

    // The channels of a category of the current playlist
    suspend fun fetch(categoryId: Long, sort: ChannelSort): List<Program> =
        current()?.let { store.load(it).channels.filter { channel -> channel.categoryId == categoryId } }.orEmpty()

    suspend fun favorites(): List<Program> = all().filter { it.favorite?.isFavorite == true }.sortedByDescending { it.favorite?.at }

    suspend fun favorites(profile: ChannelItem?, sort: ChannelSort): List<Program> =
        favorites().filter { profile == null || it.playlistId == profile.id }

    // The history of watched channels is not kept yet (job J11)
    suspend fun recentlyWatched(): List<Program> = emptyList()

    suspend fun recentlyWatched(sort: ChannelSort): List<Program> = recentlyWatched()

    // The user's channel groups are not kept yet (job J16)
    suspend fun fetchGroup(profile: ChannelItem?, key: String): List<Program> = emptyList()

    // The download keeps no date of addition yet
    suspend fun recentlyAdded(profile: ChannelItem?): List<Program> = emptyList()

    // Stores the channel's favourite flag in its playlist's content
    suspend fun toggleFavorite(program: Program): Program {
        val profile = profiles.getProfiles().first { it.id == program.playlistId }
        val content = store.load(profile)
        store.save(profile, content.copy(channels = content.channels.map { if (it.id == program.id) program else it }))
        return program
    }
}

package fr.nextv.domain.resolvers

import channels.ChannelSort
import fr.nextv.domain.entities.Program
import kotlinx.datetime.Clock
import model.Category
import model.ChannelItem
import model.GroupListItem
import model.NamedContent
import content.GroupKind

// The live channels of the playlists, as stored by their download
class ChannelResolver(private val profiles: ProfileResolver, private val store: ContentStore) {
    val repository = this

    private suspend fun current(): ChannelItem? = profiles.getProfiles().let { all -> all.firstOrNull { it.active } ?: all.firstOrNull() }

    private suspend fun all(): List<Program> = profiles.getProfiles().flatMap { store.load(it).channels }

    // A channel of any playlist
    suspend fun fetchChannel(id: Long): Program? = all().firstOrNull { it.id == id }

    // The channels of a category of the current playlist
    suspend fun fetch(categoryId: Long, sort: ChannelSort): List<Program> =
        current()?.let { store.load(it).channels.filter { channel -> channel.categoryId == categoryId } }.orEmpty()

    suspend fun favorites(): List<Program> = all().filter { it.favorite?.isFavorite == true }.sortedByDescending { it.favorite?.at }

    suspend fun favorites(profile: ChannelItem?, sort: ChannelSort): List<Program> =
        favorites().filter { profile == null || it.playlistId == profile.id }

    // The channels watched, the latest first
    suspend fun recentlyWatched(): List<Program> = all().filter { it.lastWatched != null }.sortedByDescending { it.lastWatched }

    suspend fun recentlyWatched(sort: ChannelSort): List<Program> = recentlyWatched()

    // The user's channel groups are not kept yet (job J16)
    suspend fun fetchGroup(profile: ChannelItem?, key: String): List<Program> = emptyList()

    // The user's channel groups (none kept yet, job J16)
    suspend fun getGroups(): List<GroupListItem> = emptyList()

    // The channels a category or a group lists
    suspend fun getChannels(content: NamedContent): List<Program> = when (content) {
        is Category -> fetch(content.id, ChannelSort.Default)
        is GroupListItem -> when (val kind = content.kind) {
            GroupKind.Builtin.Favorites -> favorites()
            GroupKind.Builtin.RecentlyWatched -> recentlyWatched()
            GroupKind.Builtin.RecentlyAdded -> recentlyAdded(null)
            is GroupKind.Custom -> fetchGroup(null, kind.key)
        }
    }

    // The download keeps no date of addition yet
    suspend fun recentlyAdded(profile: ChannelItem?): List<Program> = emptyList()

    // Stores the channel's favourite flag in its playlist's content
    suspend fun toggleFavorite(program: Program): Program = update(program) { copy(favorite = program.favorite) }

    // Puts the channel at the head of the recently watched
    suspend fun markWatched(program: Program): Program = update(program) { copy(lastWatched = Clock.System.now()) }

    suspend fun removeFromHistory(program: Program): Program = update(program) { copy(lastWatched = null) }

    // Changes the stored channel and returns it as stored
    private suspend fun update(program: Program, change: Program.() -> Program): Program {
        val profile = profiles.getProfiles().first { it.id == program.playlistId }
        val content = store.load(profile)
        val updated = (content.channels.firstOrNull { it.id == program.id } ?: program).change()
        store.save(profile, content.copy(channels = content.channels.map { if (it.id == program.id) updated else it }))
        return updated
    }
}

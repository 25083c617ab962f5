package fr.nextv.domain.resolvers

import channels.ChannelSort
import fr.nextv.domain.entities.ChannelGroup
import fr.nextv.domain.entities.Channel
import kotlinx.datetime.Clock
import model.Category
import model.Profile
import model.GroupListItem
import model.NamedContent
import content.GroupKind
import java.util.UUID
import text.cleanChannelName

// The live channels of the playlists, as stored by their download
class ChannelResolver(private val profileResolver: ProfileResolver, private val store: ContentStore) {
    val repository = this

    /**
     * The active playlist, or the first when none is active; null without any playlist.
     */
    private suspend fun current(): Profile? = profileResolver.getProfiles().let { all -> all.firstOrNull { it.active } ?: all.firstOrNull() }

    /**
     * Every playlist's content is loaded on each call.
     */
    private suspend fun all(): List<Channel> = profileResolver.getProfiles().flatMap { store.load(it).channels }

    // A channel of any playlist
    suspend fun fetchChannel(id: Long): Channel? = all().firstOrNull { it.id == id }

    // The same channel (its name without prefix) in the other categories and playlists
    suspend fun otherSources(channel: Channel): List<Channel> = all().filter {
        (it.id != channel.id || it.playlistId != channel.playlistId) && cleanChannelName(it.name, true).equals(cleanChannelName(channel.name, true), true)
    }

    // The channels of a category of the current playlist, or of the one given, less the ones the user hid (Filter channels)
    suspend fun fetch(categoryId: Long, sort: ChannelSort, playlist: Profile? = null): List<Channel> =
        (playlist ?: current())?.let { store.load(it).channels.filter { channel -> channel.categoryId == categoryId && !channel.hidden } }.orEmpty()

    /**
     * Favourites of every playlist, the most recently marked first.
     */
    suspend fun favorites(): List<Channel> = all().filter { it.favorite?.isFavorite == true }.sortedByDescending { it.favorite?.at }

    suspend fun favorites(profile: Profile?, sort: ChannelSort): List<Channel> =
        favorites().filter { profile == null || it.playlistId == profile.id }

    // The channels watched, the latest first
    suspend fun recentlyWatched(): List<Channel> = all().filter { it.lastWatched != null }.sortedByDescending { it.lastWatched }

    suspend fun recentlyWatched(sort: ChannelSort): List<Channel> = recentlyWatched()

    // The channels of one of the user's groups, in the group's order
    suspend fun fetchGroup(profile: Profile?, key: String): List<Channel> {
        // An unknown key gives an empty list.
        val group = getGroups().firstOrNull { it.uuid == key } ?: return emptyList()
        // the group's channel ids are those of the current playlist, unless another is given
        val playlist = profile ?: current()
        // Without any playlist no channel matches, and the group comes back empty.
        val channels = all().filter { it.playlistId == playlist?.id }
        // Ids no longer in the playlist are skipped and the group's order is kept: ids [7, 3, 9]
        // with 9 gone give 7 then 3.
        return group.channelIds.mapNotNull { id -> channels.firstOrNull { it.id == id } }
    }

    // The user's groups of the current playlist
    suspend fun getGroups(): List<ChannelGroup> = current()?.let { store.load(it).groups }.orEmpty()

    // A new empty group of the current playlist
    suspend fun createGroup(name: String): ChannelGroup =
        ChannelGroup(UUID.randomUUID().toString(), name).also { group -> updateGroups { it + group } }

    // Adds channels at the end of a group, each once
    suspend fun addToGroup(key: String, channelIds: List<Long>) =
        updateGroups { groups -> groups.map { if (it.uuid == key) it.copy(channelIds = (it.channelIds + channelIds).distinct()) else it } }

    // Keeps these channels in the group, in this order (removal and sorting)
    suspend fun saveGroupChannels(key: String, channelIds: List<Long>) =
        updateGroups { groups -> groups.map { if (it.uuid == key) it.copy(channelIds = channelIds) else it } }

    suspend fun renameGroup(key: String, name: String) =
        updateGroups { groups -> groups.map { if (it.uuid == key) it.copy(name = name) else it } }

    suspend fun deleteGroup(key: String) = updateGroups { groups -> groups.filter { it.uuid != key } }

    private suspend fun updateGroups(change: (List<ChannelGroup>) -> List<ChannelGroup>) {
        // Without any playlist, nothing is stored.
        val profile = current() ?: return
        val content = store.load(profile)
        store.save(profile, content.copy(groups = change(content.groups)))
    }

    // The channels a category or a group lists
    suspend fun getChannels(content: NamedContent): List<Channel> = when (content) {
        is Category -> fetch(content.id, ChannelSort.Default)
        is GroupListItem -> when (val kind = content.kind) {
            // Favourites, recently watched and recently added cover every playlist; a custom group
            // covers only the current one.
            GroupKind.Builtin.Favorites -> favorites()
            GroupKind.Builtin.RecentlyWatched -> recentlyWatched()
            GroupKind.Builtin.RecentlyAdded -> recentlyAdded(null)
            is GroupKind.Custom -> fetchGroup(null, kind.key)
        }
    }

    // The channels with a date of addition (Xtream's `added`), the latest first
    suspend fun recentlyAdded(profile: Profile?): List<Channel> =
        all().filter { (profile == null || it.playlistId == profile.id) && it.added > 0 }.sortedByDescending { it.added }

    // Stores the channel's favourite flag in its playlist's content
    suspend fun toggleFavorite(channel: Channel): Channel = update(channel) { copy(favorite = channel.favorite) }

    // Puts the channel at the head of the recently watched
    suspend fun markWatched(channel: Channel): Channel = update(channel) { copy(lastWatched = Clock.System.now()) }

    /**
     * Drops the channel from the recently watched.
     */
    suspend fun removeFromHistory(channel: Channel): Channel = update(channel) { copy(lastWatched = null) }

    // Shows or hides the channel in the live TV lists
    suspend fun setHidden(channel: Channel, hidden: Boolean): Channel = update(channel) { copy(hidden = hidden) }

    // Changes the stored channel and returns it as stored
    private suspend fun update(channel: Channel, change: Channel.() -> Channel): Channel {
        // first throws when no playlist has the channel's playlistId.
        val profile = profileResolver.getProfiles().first { it.id == channel.playlistId }
        val content = store.load(profile)
        // The stored copy is changed when there is one. An unstored channel is changed and
        // returned, but the map adds nothing to the stored list.
        val updated = (content.channels.firstOrNull { it.id == channel.id } ?: channel).change()
        store.save(profile, content.copy(channels = content.channels.map { if (it.id == channel.id) updated else it }))
        return updated
    }
}

package content

import fr.nextv.domain.entities.Channel
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

// The names the live TV code gives the model's categories and groups
typealias NamedContent = model.NamedContent
typealias ContentReference = model.Category
typealias GroupListItem = model.GroupListItem

// Which group: a built-in one, or one of the user's
sealed interface GroupKind {
    // rowKey: the key the Home Live TV tab's channel rows give the group
    enum class Builtin(val rowKey: String) : GroupKind {
        /**
         * rowKey must match the keys the channel rows use.
         */
        Favorites("FavoriteChannels"), RecentlyWatched("RecentlyWatchedChannels"), RecentlyAdded("RecentlyAddedChannels")
    }
    /**
     * key is a ChannelGroup's uuid: CategoriesResolver builds it so, and
     * ChannelResolver.fetchGroup looks it up by it.
     */
    data class Custom(val key: String) : GroupKind
}

// A programme of a channel's EPG
data class EpgInfo(val title: String, val description: String?, val imageUrl: String?, val start: Instant, val end: Instant) : java.io.Serializable

// A channel marked favourite, and since when
@Serializable
data class ContentFlags(val isFavorite: Boolean, val at: Instant)

// An adult channel: the Xtream Codes download keeps no adult flag, so none is
fun isAdult(channel: Channel): Boolean = false

// Which group a category or group is: none for a category
val NamedContent.kind: GroupKind? get() = (this as? GroupListItem)?.kind

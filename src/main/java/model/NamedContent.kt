package model

import content.GroupKind
import kotlinx.datetime.Instant

// What lists channels: a category of the playlist, or a group (built-in or the user's)
sealed interface NamedContent {
    val name: String
    val isEmpty: Boolean
}

// A group of channels: favourites, recently watched, recently added, or one of the user's
data class GroupListItem(val kind: GroupKind, override val name: String, val at: Instant, override val isEmpty: Boolean) : NamedContent

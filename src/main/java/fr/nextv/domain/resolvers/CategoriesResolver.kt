package fr.nextv.domain.resolvers

import di.injection
import model.Category
import content.GroupKind
import kotlinx.datetime.Clock
import model.Profile
import model.GroupListItem
import model.NamedContent
import org.kodein.di.instance

// The categories of a playlist's content, with the ones the user hid, kept with the playlist in the ContentStore
class CategoriesResolver(private val contentStore: ContentStore) {
    // The user's channel groups of a playlist, then its live categories that hold channels and are not hidden, then
    // its recently watched and its watchlist (empty when none of its channels is)
    suspend fun categories(profile: Profile): List<NamedContent> {
        // Loads the playlist's content once per call; the rows come as groups, then categories,
        // then recently watched, then favourites.
        val content = contentStore.load(profile)
        return content.groups.map { GroupListItem(GroupKind.Custom(it.uuid), it.name, Clock.System.now(), it.channelIds.isEmpty()) } +
            content.categories.filter { category ->
            category.type == Category.Type.Live && !category.hidden && content.channels.any { it.categoryId == category.id }
        } + GroupListItem(GroupKind.Builtin.RecentlyWatched, "", Clock.System.now(), content.channels.none { it.lastWatched != null }) +
            GroupListItem(GroupKind.Builtin.Favorites, "", Clock.System.now(), content.channels.none { it.favorite?.isFavorite == true })
    }

    suspend fun getCategories(type: Category.Type, playlist: Profile, includeHidden: Boolean): List<Category> =
        contentStore.load(playlist).categories.filter { it.type == type && (includeHidden || !it.hidden) }

    // A live category by its id, from the first playlist that holds it (each playlist's content loaded once)
    suspend fun getCategory(id: Long, includeHidden: Boolean): NamedContent? {
        val profileResolver: ProfileResolver by injection.instance()
        // Hidden categories are searched too, so a hidden match ends the search and is then
        // dropped when includeHidden is false, rather than being looked for in later playlists.
        return profileResolver.getProfiles().firstNotNullOfOrNull { playlist ->
            getCategories(Category.Type.Live, playlist, true).firstOrNull { it.id == id }
        }?.takeIf { includeHidden || !it.hidden }
    }

    // Stores these categories' hidden flags
    suspend fun saveCategories(playlist: Profile, categories: List<Category>) {
        val content = contentStore.load(playlist)
        // Matched by id and type together. Stored categories not given keep their stored value,
        // and given ones not stored are not added.
        contentStore.save(playlist, content.copy(categories = content.categories.map { category ->
            categories.firstOrNull { it.id == category.id && it.type == category.type } ?: category
        }))
    }
}

package fr.nextv.domain.resolvers

import model.Category
import model.ChannelItem

// The categories of a playlist's content, with the ones the user hid, kept with the playlist in the ContentStore
class CategoriesResolver(private val contentStore: ContentStore) {
    suspend fun getCategories(type: Category.Type, playlist: ChannelItem, includeHidden: Boolean): List<Category> =
        contentStore.load(playlist).categories.filter { it.type == type && (includeHidden || !it.hidden) }

    // Stores these categories' hidden flags
    suspend fun saveCategories(playlist: ChannelItem, categories: List<Category>) {
        val content = contentStore.load(playlist)
        contentStore.save(playlist, content.copy(categories = content.categories.map { category ->
            categories.firstOrNull { it.id == category.id && it.type == category.type } ?: category
        }))
    }
}

package fr.nextv.domain.resolvers

import model.Category
import model.ChannelItem
import model.NamedContent

// The live categories of a playlist that hold channels
class CategoriesResolver(private val store: ContentStore) {
    suspend fun categories(profile: ChannelItem): List<NamedContent> {
        val content = store.load(profile)
        return content.categories.filter { category ->
            category.type == Category.Type.Live && content.channels.any { it.categoryId == category.id }
        }
    }
}

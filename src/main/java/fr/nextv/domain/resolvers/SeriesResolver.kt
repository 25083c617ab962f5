package fr.nextv.domain.resolvers

import fr.nextv.domain.entities.SeriesItem
import listing.ListingOption
import model.Category

// The current profile's series and series categories, from its stored playlist
class SeriesResolver(private val profiles: ProfileResolver, private val store: ContentStore) {

    suspend fun getCategories(): List<Category> =
        store.current(profiles).categories.filter { it.type == Category.Type.Series && !it.hidden }

    // The series of a category (all with a null one), as the option lists them
    suspend fun getSeries(categoryId: Long?, option: ListingOption): List<SeriesItem> =
        option.list(store.current(profiles).series.filter { categoryId == null || it.categoryId == categoryId })

    suspend fun getTrendingSeries(): List<SeriesItem> = getSeries(null, ListingOption.TRENDING)
}

package fr.nextv.domain.resolvers

import fr.nextv.domain.entities.MovieItem
import listing.ListingOption
import model.Category

// The current profile's movies and movie categories, from its stored playlist
class MovieResolver(private val profiles: ProfileResolver, private val store: ContentStore) {

    suspend fun getCategories(): List<Category> =
        store.current(profiles).categories.filter { it.type == Category.Type.Movies && !it.hidden }

    // The movies of a category (all with a null one), as the option lists them
    suspend fun getMovies(categoryId: Long?, option: ListingOption): List<MovieItem> =
        option.list(store.current(profiles).movies.filter { categoryId == null || it.categoryId == categoryId })

    suspend fun getTrendingMovies(): List<MovieItem> = getMovies(null, ListingOption.TRENDING)
}

package fr.nextv.domain.resolvers

import data.FavoritesRepository
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.xtream.XtreamCodesClient
import listing.ListingOption
import model.Category

// The current profile's movies and movie categories, from its stored playlist
class MovieResolver(
    private val profiles: ProfileResolver,
    private val store: ContentStore,
    private val progress: ProgressStore,
    private val favorites: FavoritesRepository,
) {

    suspend fun getCategories(): List<Category> =
        store.current(profiles).categories.filter { it.type == Category.Type.Movies && !it.hidden }

    // The movies of a category (all with a null one), as the option lists them
    suspend fun getMovies(categoryId: Long?, option: ListingOption): List<MovieItem> =
        option.list(store.current(profiles).movies.filter { categoryId == null || it.categoryId == categoryId })

    // The watchlist's movies, the latest added first
    suspend fun getFavorites(): List<MovieItem> = store.current(profiles).movies
        .map { it.copy(favorite = favorites.get(it)) }.filter { it.favorite?.isFavorite == true }.sortedByDescending { it.favorite?.updatedAt }

    // The movies begun, with their progress
    suspend fun getPending(): List<MovieItem> {
        val watched = progress.all()
        return store.current(profiles).movies.mapNotNull { movie -> watched["${Category.Type.Movies.name}:${movie.id}"]?.let { movie.copy(progress = it) } }
    }

    suspend fun getTrendingMovies(): List<MovieItem> = getMovies(null, ListingOption.TRENDING)

    // The movie with its progress and watchlist state, and the server's details when asked for
    suspend fun resolve(id: Long, withDetails: Boolean): MovieItem {
        val movie = store.current(profiles).movies.first { it.id == id }
        val account = profiles.getProfiles().first { it.active }.account
        return movie.copy(
            details = if (withDetails && account != null) runCatching { XtreamCodesClient(account).vodInfo(id) }.getOrNull() else null,
            favorite = favorites.get(movie),
            progress = progress.get(Category.Type.Movies, id),
        )
    }
}

package fr.nextv.domain.resolvers

import data.FavoritesRepository
import fr.nextv.domain.entities.Episode
import fr.nextv.domain.entities.SeriesItem
import fr.nextv.domain.xtream.XtreamCodesClient
import listing.ListingOption
import model.Category

// The current profile's series and series categories, from its stored playlist
class SeriesResolver(
    private val profiles: ProfileResolver,
    private val store: ContentStore,
    private val progress: ProgressStore,
    private val favorites: FavoritesRepository,
) {
    // The series already asked from the server, with their episodes
    private val resolved = mutableMapOf<Long, SeriesItem>()

    suspend fun getCategories(): List<Category> =
        store.current(profiles).categories.filter { it.type == Category.Type.Series && !it.hidden }

    // The series of a category (all with a null one), as the option lists them
    suspend fun getSeries(categoryId: Long?, option: ListingOption): List<SeriesItem> =
        option.list(store.current(profiles).series.filter { categoryId == null || it.categoryId == categoryId })

    // The watchlist's series, the latest added first
    suspend fun getFavorites(): List<SeriesItem> = store.current(profiles).series
        .map { it.copy(favorite = favorites.get(it)) }.filter { it.favorite?.isFavorite == true }.sortedByDescending { it.favorite?.updatedAt }

    // The series with an episode begun, with their episodes' progress
    suspend fun getPending(): List<SeriesItem> = progress.all().keys.filter { it.startsWith("${Category.Type.Series.name}:") }
        .mapNotNull { episode(it.substringAfter(':').toLong())?.seriesId }.distinct().map { resolve(it, false) }

    suspend fun getTrendingSeries(): List<SeriesItem> = getSeries(null, ListingOption.TRENDING)

    // The series with its details and episodes (asked again from the server on refresh), their progress and its watchlist state
    suspend fun resolve(seriesId: Long, refresh: Boolean): SeriesItem {
        val series = resolved[seriesId]?.takeIf { !refresh } ?: run {
            val item = store.current(profiles).series.first { it.id == seriesId }
            val account = profiles.getProfiles().first { it.active }.account
            (account?.let { XtreamCodesClient(it).seriesInfo(item) } ?: item).also { resolved[seriesId] = it }
        }
        val watched = progress.all()
        return series.copy(
            favorite = favorites.get(series),
            episodes = series.episodes.map { it.copy(progress = watched["${Category.Type.Series.name}:${it.id}"]) },
        )
    }

    // The episode of that id, looked for among the series already asked for, then among all the playlist's
    suspend fun episode(episodeId: Long): Episode? {
        resolved.values.flatMap { it.episodes }.firstOrNull { it.id == episodeId }?.let { return resolve(it.seriesId, false).episodes.first { e -> e.id == episodeId } }
        for (series in store.current(profiles).series) {
            resolve(series.id, false).episodes.firstOrNull { it.id == episodeId }?.let { return it }
        }
        return null
    }
}

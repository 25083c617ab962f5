package app.home

import kotlinx.coroutines.flow.MutableStateFlow

// The rows of the home Live TV tab: favourites, recently watched, the groups' and the categories' rows,
// published again in that order on each update
class HomeRowsState {
    var categories: List<ContentRow> = emptyList()
    var categorized: List<ContentRow> = emptyList()
    var favorites: ContentRow? = null
    var recentlyWatched: ContentRow? = null
    var recentRow: ContentRow? = null
    val rows = MutableStateFlow<List<ContentRow>>(emptyList())

    @Synchronized
    fun update() {
        // Null favourites or recent rows are left out, not shown empty; synchronized so concurrent
        // updates publish one whole list.
        rows.value = listOfNotNull(favorites, recentlyWatched, recentRow) + categories + categorized
    }
}

package com.solsanor.iptv.scenes.tabs.fragments.movies

import android.content.Context
import androidx.lifecycle.ViewModel
import app.home.ContentRow
import com.solsanor.iptv.scenes.tabs.fragments.series.GroupState
import di.inject
import fr.nextv.domain.resolvers.MovieResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import listing.ListingOption
import model.Category

// The movies tab's state: the current playlist's movie categories, the trending and recently added rows,
// the selected category's movies and the focused card
class MoviesViewModel : ViewModel() {
    val context: Lazy<Context> = inject()
    private val movieResolver: MovieResolver by inject()

    val rowSection = RowSection()
    val rows: Flow<List<ContentRow>> = rowSection.rows

    /**
     * A cold flow: each collector reads the categories again. Home always comes first, so group
     * position 0 is Home.
     */
    val groups: Flow<List<GroupState>> = flow {
        emit(listOf(GroupState.CategoryState(GroupState.CategoryState.CategoryKind.Home)) +
            resolver().getCategories().map { GroupState.ContentState(it) })
    }

    // The category whose movies the grid shows; none for Home
    val selectedGroup = MutableStateFlow<Category?>(null)
    /**
     * The movies are queried again on each selection; Home gives an empty list with no query.
     */
    val items: Flow<List<Any>> = selectedGroup.map { category ->
        category?.let { resolver().getMovies(it.id, ListingOption.DEFAULT) } ?: emptyList()
    }

    // The entry chosen in the group list: a category, or Home
    fun selectGroup(group: Any?) {
        // Anything but a category entry, Home included, clears the selection.
        selectedGroup.value = (group as? GroupState.ContentState)?.content as? Category
    }

    val focusedItem = MutableStateFlow<Any?>(null)

    fun onItemFocused(item: Any?) {
        focusedItem.value = item
    }

    fun resolver(): MovieResolver = movieResolver

    // The tab's rows: trending and recently added, published again on each refresh
    class RowSection {
        var trendingRow: ContentRow? = null
        var recentlyAddedRow: ContentRow? = null
        val rows = MutableStateFlow<List<ContentRow>>(emptyList())

        /**
         * Synchronized so the two loaders' refreshes each publish a whole list; trending always
         * comes before recently added when both are present.
         */
        @Synchronized
        fun refresh() {
            rows.value = listOfNotNull(trendingRow, recentlyAddedRow)
        }
    }
}

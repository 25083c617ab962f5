package com.solsanor.iptv.scenes.tabs.fragments.series

import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import app.home.ContentRow
import app.movies.RecentlyAddedComparator
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.resolvers.SeriesResolver
import home.IndexedItem
import home.RowStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import listing.ListingOption
import model.Category

// The series tab's state: the current playlist's series categories, the trending and recently added rows,
// the selected category and the focused card, shown in the fragment's lists
class SeriesViewModel : ViewModel() {
    private val resolver: SeriesResolver by inject()
    private val context: Context by inject()

    val groups = MutableStateFlow<List<GroupState>>(emptyList())
    val rows = MutableStateFlow<List<ContentRow>>(emptyList())
    // The category whose series the grid shows; none for Home
    val selectedFlow = MutableStateFlow<Category?>(null)
    val focusedItem = MutableStateFlow<Any?>(null)

    /**
     * Home always comes first, so position 0 of the group list selects no category.
     */
    suspend fun loadGroups() {
        groups.value = listOf(GroupState.CategoryState(GroupState.CategoryState.CategoryKind.Home)) +
            resolver.getCategories().map { GroupState.ContentState(it) }
    }

    suspend fun loadItems() {
        // Each trending series is wrapped with its rank, counted from 0 in the resolver's order.
        val trending = resolver.getTrendingSeries().mapIndexed { i, item -> IndexedItem(i, item) }
        val recent = resolver.getSeries(null, ListingOption.RECENT).sortedWith(RecentlyAddedComparator())
        // An empty listing gives no row. Both rows are published together, only after both queries
        // have finished.
        rows.value = listOfNotNull(
            trending.takeIf { it.isNotEmpty() }?.let {
                ContentRow("TrendingSeries", context.getString(R.string.trending_series), it.asFlow(),
                    RowStyle.Simple, true, ContentRow.Size.Medium)
            },
            recent.takeIf { it.isNotEmpty() }?.let {
                ContentRow("RecentlyAddedSeries", context.getString(R.string.recently_added), it.asFlow(),
                    RowStyle.Simple, true, ContentRow.Size.Medium)
            },
        )
    }

    fun selectGroup(position: Int) {
        // A position past the end of the list, or the Home entry, selects no category.
        selectedFlow.value = (groups.value.getOrNull(position) as? GroupState.ContentState)?.content as? Category
    }

    fun onItemFocused(item: Any?) {
        focusedItem.value = item
    }

    // The groups and rows last loaded, in the fragment's group list and rows
    suspend fun observeLast(fragment: SeriesFragment) {
        // Both lists are published again whenever either one changes; collectLatest drops an
        // update still waiting for the main thread once newer lists come.
        combine(groups, rows) { groups, rows -> groups to rows }.collectLatest { (groups, rows) ->
            withContext(Dispatchers.Main) {
                fragment.headerAdapter.setItems(groups, null)
                fragment.rowsAdapter.setItems(rows, null)
            }
        }
    }

    // The selected category's series in the grid, shown instead of the rows while a category is selected
    suspend fun observeSelection(fragment: SeriesFragment) {
        // collectLatest cancels a category's query still running when the selection changes, so an
        // older listing cannot overwrite a newer one.
        selectedFlow.collectLatest { category ->
            val items = category?.let { resolver.getSeries(it.id, ListingOption.DEFAULT) } ?: emptyList()
            withContext(Dispatchers.Main) {
                fragment.gridAdapter.setItems(items, null)
                fragment.binding?.grid?.isVisible = category != null
                fragment.binding?.rows?.isVisible = category == null
            }
        }
    }

    // The focused series' name in the tab's title
    suspend fun observeFocus(fragment: SeriesFragment) {
        focusedItem.collectLatest { item ->
            val media = ((item as? IndexedItem)?.item ?: item) as? MediaItem
            withContext(Dispatchers.Main) { fragment.binding?.title?.text = media?.name }
        }
    }
}

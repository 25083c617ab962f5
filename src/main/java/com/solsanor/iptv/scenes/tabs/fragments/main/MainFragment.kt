/*
 * Shows a home tab as a hero header over leanback rows, with a Compose overlay on top for the
 * empty states. Each restart runs two coroutines side by side: one loads the rows and switches the
 * overlay, the other copies the view model's published rows into the adapter and the header.
 * Subclasses change only what load builds.
 */
package com.solsanor.iptv.scenes.tabs.fragments.main

import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentMainHomeBinding
import app.adapters.showLoadingSkeleton
import app.adapters.showNoPlaylistFound
import app.home.ItemState
import com.bumptech.glide.Glide
import com.solsanor.iptv.scenes.tabs.bridge.MyListRowPresenter
import com.solsanor.iptv.utils.BaseBindingFragment
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.SeriesItem
import fr.nextv.domain.resolvers.ProfileResolver
import di.inject
import home.IndexedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The main home tab: the hero banner (the first row's first item) over the rows of the current playlist; the loading
// skeleton until the first rows come, the no-playlist state when there is no playlist
open class MainFragment : BaseBindingFragment<FragmentMainHomeBinding>(MainFragmentBindingInflater) {

    val viewModel: MainViewModel by viewModels()
    val rowsAdapter = ArrayObjectAdapter(MyListRowPresenter(false))
    private val profileResolver: ProfileResolver by inject()
    /**
     * Read by the ComposeView's content, so setting it (null hides the overlay) redraws the
     * overlay without touching the rows.
     */
    private var emptyState: (@Composable () -> Unit)? by mutableStateOf(null)

    override fun FragmentMainHomeBinding.setupViews() {
        rows.adapter = ItemBridgeAdapter(rowsAdapter)
        (root as ViewGroup).addView(ComposeView(root.context).apply { setContent { MaterialTheme(darkColorScheme()) { emptyState?.invoke() } } })
    }

    // Builds the rows the tab shows
    open fun load(scope: CoroutineScope) = viewModel.load(scope)

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch {
            // With no playlist nothing is loaded and the no-playlist state stays up.
            if (profileResolver.getProfiles().isEmpty()) return@launch run { emptyState = { showNoPlaylistFound() } }
            // The skeleton only shows when no rows are shown yet, so a restart over rows already
            // shown does not flash it.
            if (rowsAdapter.size() == 0) emptyState = { showLoadingSkeleton() }
            // coroutineScope waits until every coroutine load launched has finished, so the
            // overlay is cleared only after all rows have loaded.
            coroutineScope { load(this) }
            emptyState = null
        }
        scope.launch {
            viewModel.homeRows.rows.collect { rows ->
                val first = rows.firstOrNull()?.items?.firstOrNull()
                // Unwraps a trending item (IndexedItem) or a continue-watching item (ItemState) to
                // its media; any item that is not a MediaItem gives a null header.
                val media = ((first as? IndexedItem)?.item ?: (first as? ItemState)?.media ?: first) as? MediaItem
                withContext(Dispatchers.Main) {
                    rowsAdapter.setItems(rows, null)
                    // The first non-empty rows hide the skeleton before loading finishes.
                    if (rows.isNotEmpty()) emptyState = null
                    binding?.header?.let { header ->
                        header.title.text = media?.name
                        // A series has its own plot; other items use their details' plot.
                        header.description.text = (media as? SeriesItem)?.plot ?: media?.details?.plot
                        Glide.with(header.background).load(media?.coverUrl).into(header.background)
                    }
                }
            }
        }
    }
}

package com.solsanor.iptv.scenes.tabs.fragments.main

import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentMainHomeBinding
import app.home.ItemState
import com.bumptech.glide.Glide
import com.solsanor.iptv.scenes.tabs.bridge.MyListRowPresenter
import com.solsanor.iptv.utils.BaseBindingFragment
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.SeriesItem
import home.IndexedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The main home tab: the hero banner (the first row's first item) over the rows of the current playlist
open class MainFragment : BaseBindingFragment<FragmentMainHomeBinding>(MainFragmentBindingInflater) {

    val viewModel: MainViewModel by viewModels()
    val rowsAdapter = ArrayObjectAdapter(MyListRowPresenter(false))

    override fun FragmentMainHomeBinding.setupViews() {
        rows.adapter = ItemBridgeAdapter(rowsAdapter)
    }

    // Builds the rows the tab shows
    open fun load(scope: CoroutineScope) = viewModel.load(scope)

    override fun launchRestartableJobs(scope: CoroutineScope) {
        load(scope)
        scope.launch {
            viewModel.homeRows.rows.collect { rows ->
                val first = rows.firstOrNull()?.items?.firstOrNull()
                val media = ((first as? IndexedItem)?.item ?: (first as? ItemState)?.media ?: first) as? MediaItem
                withContext(Dispatchers.Main) {
                    rowsAdapter.setItems(rows, null)
                    binding?.header?.let { header ->
                        header.title.text = media?.name
                        header.description.text = (media as? SeriesItem)?.plot ?: media?.details?.plot
                        Glide.with(header.background).load(media?.coverUrl).into(header.background)
                    }
                }
            }
        }
    }
}

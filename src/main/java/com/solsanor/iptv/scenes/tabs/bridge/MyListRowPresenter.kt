package com.solsanor.iptv.scenes.tabs.bridge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PendingVodAdapter
import app.adapters.RankedVodViewHolderFactory
import app.adapters.VodViewHolderFactory
import app.databinding.SimpleRowBinding
import app.home.ContentRow
import app.home.ItemState
import app.tv.ui.EventHandler
import com.solsanor.iptv.ui.FocusOrderConstraintLayout
import com.solsanor.iptv.utils.BindingViewHolder
import home.IndexedItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

// The rows of a tab: a ContentRow's title over a horizontal grid of its cards
// (useFocusDimmer as leanback's ListRowPresenter takes it; these rows draw no dimmer)
class MyListRowPresenter(val useFocusDimmer: Boolean) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        MyListRowViewHolder(SimpleRowBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)).apply {
            val fragment = FragmentManager.findFragment<Fragment>(parent)
            // LEFT on a row's first card opens the menu, but where the tab's layout leads it to the tab's group list
            if (fragment.view !is FocusOrderConstraintLayout) binding.grid.setOnUnhandledKeyListener(EventHandler(this, 4, fragment))
        }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        (viewHolder as MyListRowViewHolder).bind(item as ContentRow)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder as MyListRowViewHolder).job?.cancel()
    }
}

class MyListRowViewHolder(binding: SimpleRowBinding) : BindingViewHolder<SimpleRowBinding>(binding) {
    // a trending row's ranked items, continue watching's items and the other cards
    val cards = ArrayObjectAdapter(ClassPresenterSelector()
        .addClassPresenter(IndexedItem::class.java, RankedVodViewHolderFactory())
        .addClassPresenter(ItemState::class.java, PendingVodAdapter())
        .addClassPresenter(Any::class.java, VodViewHolderFactory()))
    var job: Job? = null

    init {
        binding.grid.adapter = ItemBridgeAdapter(cards)
    }

    fun bind(row: ContentRow) {
        binding.title.text = row.title
        job?.cancel()
        // a row's flow gives its items one by one, or (the live TV tab's rows) in one list
        job = MainScope().launch(Dispatchers.Main.immediate) { cards.setItems(row.items.toList().flatMap { it as? List<*> ?: listOf(it) }, null) }
    }
}

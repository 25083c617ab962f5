/*
 * Maps each chip type to a presenter through a class selector. Each Chip inflates its layout with
 * data binding and binds the item through a lambda typed to that layout's binding and to the
 * chip's item.
 */
package com.solsanor.iptv.scenes.tabs

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.CardTextBinding
import app.databinding.RatingBaseBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R

// The chips under a VOD's title in its details: its genres, then its rating
sealed class TabItems {
    data class Tab(val title: String) : TabItems()
    /**
     * Shown as a star followed by the float as Kotlin prints it: 7.5f gives "★ 7.5" and 8f gives
     * "★ 8.0".
     */
    data class Rating(val rating: Float) : TabItems()
}

// The presenters of the chips: a genre on an outlined card, the rating on its score card
object TabsFactory {
    fun create(): PresenterSelector = ClassPresenterSelector()
        .addClassPresenter(TabItems.Tab::class.java, Chip(R.layout.viewholder_outlined_text) { b: CardTextBinding, tab: TabItems.Tab? ->
            b.text.text = tab?.title
        })
        .addClassPresenter(TabItems.Rating::class.java, Chip(R.layout.viewholder_tmdb_score) { b: RatingBaseBinding, r: TabItems.Rating? ->
            b.rating.text = r?.let { "★ ${it.rating}" }
        })

    private class Chip<B : ViewBinding, T>(val layout: Int, val binder: (B, T?) -> Unit) : BindingAdapter() {
        override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding =
            DataBindingUtil.inflate(inflater, layout, parent, false)

        // The cast to B is unchecked, so each presenter's layout must inflate the binding type its
        // lambda expects, or the bind fails at runtime.
        @Suppress("UNCHECKED_CAST")
        override fun bind(binding: ViewBinding): BindingViewHolder<*> = BindingViewHolder.BindingHolderItem(binding as B, binder)
    }
}

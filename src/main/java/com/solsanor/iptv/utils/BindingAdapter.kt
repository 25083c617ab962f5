package com.solsanor.iptv.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// A leanback presenter whose cards are bindings: the subclass makes the binding and the holder that binds items to it
abstract class BindingAdapter : Presenter() {

    abstract fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding

    abstract fun bind(binding: ViewBinding): BindingViewHolder<*>

    /**
     * The parent must be a RecyclerView, or the cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        bind(createBinding(LayoutInflater.from(parent.context), parent as RecyclerView))

    /**
     * A null item binds nothing, so the holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        (viewHolder as BindingViewHolder<*>).bind(item ?: return)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}

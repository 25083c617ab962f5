package com.solsanor.iptv.utils

import android.content.Context
import android.view.View
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.viewbinding.ViewBinding

// A presenter's holder of a binding; its lifecycle is resumed while its view is attached to a window
open class BindingViewHolder<B : ViewBinding>(val binding: B) : Presenter.ViewHolder(binding.root), LifecycleOwner {

    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    val itemView: View get() = view
    val context: Context get() = view.context

    init {
        registry.currentState = Lifecycle.State.CREATED
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                registry.currentState = Lifecycle.State.RESUMED
            }

            override fun onViewDetachedFromWindow(v: View) {
                registry.currentState = Lifecycle.State.CREATED
            }
        })
    }

    open fun bind(item: Any) {}

    // A holder that binds each item with the given binder
    class BindingHolderItem<B : ViewBinding, T>(binding: B, val listener: (B, T?) -> Unit) : BindingViewHolder<B>(binding) {
        @Suppress("UNCHECKED_CAST")
        override fun bind(item: Any) = listener(binding, item as T?)
    }
}

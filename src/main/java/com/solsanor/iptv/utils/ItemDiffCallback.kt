package com.solsanor.iptv.utils

import androidx.leanback.widget.DiffCallback

// The items of a list kept in place as they change: one of the same kind is the same item, changed when not equal
val itemDiffCallback: DiffCallback<Any> = object : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem.javaClass == newItem.javaClass
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}

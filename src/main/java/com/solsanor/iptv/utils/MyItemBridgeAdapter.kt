package com.solsanor.iptv.utils

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import java.lang.ref.WeakReference

// A row's grid adapter that keeps (weakly) the items' adapter it bridges, for the row presenter to fill on bind
class MyItemBridgeAdapter(adapter: ArrayObjectAdapter) : ItemBridgeAdapter(adapter) {
    val adapterReference: WeakReference<ArrayObjectAdapter>? = WeakReference(adapter)
}

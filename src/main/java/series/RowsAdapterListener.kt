package series

import androidx.leanback.widget.ItemBridgeAdapter
import com.solsanor.iptv.scenes.tabs.fragments.series.SeriesFragment

// Each row of the series tab hands its keys to the fragment
class RowsAdapterListener(val fragment: SeriesFragment) : ItemBridgeAdapter.AdapterListener() {
    override fun onCreate(viewHolder: ItemBridgeAdapter.ViewHolder) {
        // The listener is set once, at creation, so the fragment sees key events from every row.
        viewHolder.itemView.setOnKeyListener(fragment)
    }
}

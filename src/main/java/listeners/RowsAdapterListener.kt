package listeners

import androidx.leanback.widget.ItemBridgeAdapter
import com.solsanor.iptv.scenes.tabs.fragments.live_tv.HomeLiveTvFragment

// Each row of the home Live TV tab hands its keys to the fragment
class RowsAdapterListener(val fragment: HomeLiveTvFragment) : ItemBridgeAdapter.AdapterListener() {
    override fun onCreate(viewHolder: ItemBridgeAdapter.ViewHolder) {
        viewHolder.itemView.setOnKeyListener(fragment)
    }
}

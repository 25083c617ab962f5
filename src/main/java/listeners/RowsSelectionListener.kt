package listeners

import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.scenes.tabs.bridge.MyListRowViewHolder
import com.solsanor.iptv.scenes.tabs.fragments.live_tv.HomeLiveTvFragment

// The row selected in the home Live TV tab reports its selected card to the fragment
class RowsSelectionListener(val fragment: HomeLiveTvFragment) : OnChildViewHolderSelectedListener() {
    override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
        val row = (child as? ItemBridgeAdapter.ViewHolder)?.viewHolder as? MyListRowViewHolder ?: return
        row.binding.grid.setOnChildViewHolderSelectedListener(fragment.selectionListener)
    }
}

package series

import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.scenes.tabs.bridge.MyListRowViewHolder
import com.solsanor.iptv.scenes.tabs.fragments.series.SeriesFragment

// The row selected in the series tab becomes the one whose focused card the fragment follows
class RowsSelectionListener(val fragment: SeriesFragment) : OnChildViewHolderSelectedListener() {
    override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
        // No child, or a child that is not a MyListRowViewHolder, passes null to the fragment.
        fragment.updateSelectedRow((child as? ItemBridgeAdapter.ViewHolder)?.viewHolder as? MyListRowViewHolder)
    }
}

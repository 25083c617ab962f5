/*
 * Shows catch-up programmes as titled rows. Each row view holds a horizontal grid fed by an
 * ArrayObjectAdapter of EpgInfo items through Leanback's ItemBridgeAdapter, and TopFrameEpgFactory
 * builds the cards and forwards clicks to onItemClick. The base adapter asks createBinding for a
 * view and bind for its holder, and the holder's bind then swaps in a CatchupRow's items and its
 * time-of-day title.
 */
package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SimpleRowBinding
import app.epg.holders.TopFrameEpgFactory
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import epg.EpgInfo

@Suppress("PropertyName")
class CatchupAdapter(
    val onItemClick: (EpgInfo) -> Unit
) : BindingAdapter() {

    override fun createBinding(layoutInflater: LayoutInflater, parent: RecyclerView) = SimpleRowBinding.inflate(layoutInflater, parent)

    /**
     * The cast holds because createBinding always returns a SimpleRowBinding.
     */
    override fun bind(binding: ViewBinding) = CatchupItemViewHolder(onItemClick, binding as SimpleRowBinding)

    class CatchupItemViewHolder(
        val onClick: (EpgInfo) -> Unit,
        binding: SimpleRowBinding
    ) : BindingViewHolder<SimpleRowBinding>(binding) {

        val listAdapter = ArrayObjectAdapter(TopFrameEpgFactory(onClick))

        init {
            binding.root.apply {
                // Rows take a fixed 400-pixel height at full width rather than sizing to their
                // content.
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 400)
            }

            binding.grid.apply {
                // 12 * 4 gives 48 pixels between cards.
                setHorizontalSpacing(12 * 4)
                adapter = ItemBridgeAdapter(listAdapter)
            }
        }

        override fun bind(item: Any) {
            // A null row clears the grid and leaves an empty title rather than failing.
            val row = item as CatchupRow?
            listAdapter.setItems(row?.items ?: emptyList<EpgInfo>(), null)

            val text = when (row?.timeOfDay) {
                CatchupViewModel.TimeOfDay.Morning   -> R.string.morning
                CatchupViewModel.TimeOfDay.Day       -> R.string.day
                CatchupViewModel.TimeOfDay.Evening   -> R.string.evening
                CatchupViewModel.TimeOfDay.Night     -> R.string.night
                // 0 marks "no resource", so the title falls back to an empty string instead of
                // calling getString(0).
                null                                 -> 0
            }

            with(binding) {
                title.text = if (text != 0) root.context.getString(text) else ""
            }
        }
    }
}

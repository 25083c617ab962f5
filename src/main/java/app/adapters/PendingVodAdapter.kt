/*
 * Supplies pending-VOD rows to a RecyclerView: createBinding inflates each row and attaches a
 * focus listener, and bind pairs that binding with PendingVodBinder, which later fills it from an
 * ItemState.
 */
package app.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.PendingVodBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import highlight.HighlightFocusListener

class PendingVodAdapter : BindingAdapter() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: RecyclerView
    ): ViewBinding {
        val binding = PendingVodBinding.inflate(inflater, parent, false)
        // Focus changes on the row root are handled by HighlightFocusListener, which is given this
        // binding.
        binding.root.onFocusChangeListener = HighlightFocusListener(3, binding)
        return binding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        // The cast relies on every binding having come from createBinding above; any other binding
        // type throws ClassCastException.
        return BindingViewHolder.BindingHolderItem(binding as PendingVodBinding, PendingVodBinder)
    }
}

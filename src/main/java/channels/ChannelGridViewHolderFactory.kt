/*
 * Creates channel grid cells. Each inflated cell gets a focus listener, and bind wraps it in a
 * holder whose listener is a ChannelGridCardBinder handed this factory, which carries onItemClick.
 */
package channels

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import app.databinding.ChannelGridItemBinding
import focus.ChannelGridFocusListener
import livetv.ChannelUiState

class ChannelGridViewHolderFactory(
    val onItemClick: (channel: ChannelUiState) -> Unit
) : BindingAdapter() {
    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: RecyclerView
    ): ViewBinding =
        ChannelGridItemBinding.inflate(layoutInflater, parent, false).apply {
            // The listener is attached at inflation, so it stays with the view across every rebind
            // of a recycled cell.
            root.onFocusChangeListener = ChannelGridFocusListener(this, 1)
        }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        (binding as ChannelGridItemBinding).let {
            BindingViewHolder.BindingHolderItem(
                binding,
                listener = ChannelGridCardBinder(this)
            )
        }
}

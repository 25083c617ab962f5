/*
 * Inflates the channel grid item layout for a RecyclerView and pairs each binding with
 * ChannelGridItemBinder through a BindingHolderItem. The focus listener and the hidden subtitle
 * are set once, when the view is created, and bind only wraps that already prepared binding.
 */
package app.epg.holders

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChannelGridItemBinding
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder

class ChannelGridItemFactory : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ChannelGridItemBinding {
        val channelGridItemBinding = ChannelGridItemBinding.inflate(inflater, parent, false)
        // The subtitle starts hidden on every newly created view.
        channelGridItemBinding.subtitle.visibility = View.GONE
        channelGridItemBinding.container.onFocusChangeListener = EpgFocusListener(channelGridItemBinding, 0)
        return channelGridItemBinding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<ChannelGridItemBinding> {
        // The cast assumes the binding came from this factory's createBinding; any other
        // ViewBinding type throws ClassCastException.
        return BindingViewHolder.BindingHolderItem(binding as ChannelGridItemBinding, ChannelGridItemBinder)
    }
}

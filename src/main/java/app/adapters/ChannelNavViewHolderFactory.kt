/*
 * Inflates the channel navigation layout with its subtitle hidden. It then pairs the binding with
 * presenters.ChannelNavBinder in a holder item for BindingAdapter.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ChannelNavBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder

class ChannelNavViewHolderFactory : BindingAdapter() {

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return ChannelNavBinding.inflate(inflater, parent, false).apply {
            // GONE is set once at inflation, so the subtitle takes no space in any row this
            // factory creates.
            subtitle.visibility = View.GONE
        }
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        // The cast relies on createBinding having produced a ChannelNavBinding.
        return BindingViewHolder.BindingHolderItem(binding as ChannelNavBinding, presenters.ChannelNavBinder)
    }
}

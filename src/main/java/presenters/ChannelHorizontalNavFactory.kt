/*
 * Supplies the channel navigation rows. createBinding inflates the row without attaching it to the
 * parent, and bind wraps it in a holder that ChannelNavBinder fills.
 */
package presenters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import app.databinding.ChannelNavBinding

class ChannelHorizontalNavFactory : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding =
        ChannelNavBinding.inflate(inflater, parent, false)

    /**
     * The cast throws if this is handed any binding other than ChannelNavBinding.
     */
    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        BindingViewHolder.BindingHolderItem(binding as ChannelNavBinding, ChannelNavBinder)
}

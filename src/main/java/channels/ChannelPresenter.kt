package channels

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapters.VodBind
import app.databinding.MediaCardBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder

// The channel cards of the home Live TV tab's grid (name, number, logo); choosing one hands its channel to onClick
class ChannelPresenter(val onClick: (Any?) -> Unit) : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding =
        MediaCardBinding.inflate(inflater, parent, false)

    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        BindingViewHolder.BindingHolderItem<MediaCardBinding, Any>(binding as MediaCardBinding) { card, item ->
            VodBind(card, item)
            card.card.setOnClickListener { onClick(item) }
        }
}

package channels

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import content.NamedContent
import app.databinding.ActionViewholderBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class LiveTopFrameActionViewHolderFactory(
    selectedChannels: MutableStateFlow<NamedContent?>,
) : BindingAdapter() {
    val selectedChannels: Flow<NamedContent?> = selectedChannels

    override fun createBinding(layoutInflater: LayoutInflater, parent: RecyclerView) =
        ActionViewholderBinding.inflate(layoutInflater, parent, false)

    override fun bind(holder: ViewBinding): BindingViewHolder<*> =
        (holder as ActionViewholderBinding).let {
            ChannelSetViewHolder(selectedChannels, holder)
        }
}

package app.epg.holders

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChannelGridItemBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder

class ChannelGridItemFactory : BindingAdapter<ChannelGridItemBinding>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: RecyclerView): ChannelGridItemBinding {
        val channelGridItemBinding = ChannelGridItemBinding.inflate(inflater, parent, false)
        channelGridItemBinding.subtitle.visibility = View.GONE
        channelGridItemBinding.container.onFocusChangeListener = EpgFocusListener(channelGridItemBinding, 0)
        return channelGridItemBinding
    }

    override fun onBindViewHolder(binding: ChannelGridItemBinding): BindingViewHolder<ChannelGridItemBinding> {
        return BindingViewHolder.Simple(binding, ChannelGridItemBinder)
    }
}

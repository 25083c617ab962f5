package ui.channel

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ChannelViewHolderBinding
import com.bumptech.glide.Glide
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R

// The channel rows of the live player's timeline (recently watched, watchlist): each card (viewholder_channel) is bound
// by ProgramItemBinder to a listed channel: its logo, name, the programme on now and its progress, its profile's label
class ChannelViewHolderFactory : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding =
        DataBindingUtil.inflate<ChannelViewHolderBinding>(inflater, R.layout.viewholder_channel, parent, false)

    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        BindingViewHolder.BindingHolderItem(binding as ChannelViewHolderBinding, ProgramItemBinder(this, binding))

    fun loadLogo(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}

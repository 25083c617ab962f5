package app.epg.holders

import app.databinding.ChannelGridItemBinding
import com.bumptech.glide.Glide
import fr.nextv.domain.entities.Channel

// Binds the channel at the head of its catch-up programmes: name and logo
object ChannelGridItemBinder : (ChannelGridItemBinding, Channel?) -> Unit {
    override fun invoke(binding: ChannelGridItemBinding, channel: Channel?) {
        // A null channel leaves the previous name and logo on a reused view.
        channel ?: return
        binding.title.text = channel.name
        Glide.with(binding.logo).load(channel.logoUrl).into(binding.logo)
    }
}

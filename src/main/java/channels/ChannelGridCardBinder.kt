package channels

import app.databinding.ChannelGridItemBinding
import com.bumptech.glide.Glide
import livetv.ChannelUiState

// Binds a channel to a channel grid card: logo, name and number; a click hands the channel to the factory's callback
class ChannelGridCardBinder(private val factory: ChannelGridViewHolderFactory) : (ChannelGridItemBinding, ChannelUiState?) -> Unit {
    override fun invoke(binding: ChannelGridItemBinding, item: ChannelUiState?) {
        // A null item clears the logo, name and number.
        Glide.with(binding.logo).load(item?.item?.logoUrl).into(binding.logo)
        binding.title.text = item?.item?.name
        binding.subtitle.text = item?.item?.number?.toString()
        // The listener is set again on each bind, so a recycled card hands on its current channel.
        // A null item's click does nothing.
        binding.container.setOnClickListener { item?.let(factory.onItemClick) }
    }
}

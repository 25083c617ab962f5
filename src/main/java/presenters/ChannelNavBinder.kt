package presenters

import app.databinding.ChannelNavBinding
import com.bumptech.glide.Glide
import livetv.ChannelUiState

// Binds a channel to a card of the horizontal navigation's channel row: logo, name and number
object ChannelNavBinder : (ChannelNavBinding, ChannelUiState?) -> Unit {
    /**
     * A null item or field clears the logo and both texts, so a recycled card keeps nothing of its
     * last channel.
     */
    override fun invoke(binding: ChannelNavBinding, item: ChannelUiState?) {
        Glide.with(binding.logo).load(item?.item?.logoUrl).into(binding.logo)
        binding.title.text = item?.item?.name
        binding.subtitle.text = item?.item?.number?.toString()
    }
}

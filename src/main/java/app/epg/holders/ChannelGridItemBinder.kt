package app.epg.holders

import android.view.View
import app.navigation.NavControllerFinder
import app.databinding.ChannelGridItemBinding
import com.bumptech.glide.Glide
import fr.nextv.domain.entities.Program
import navigation.NavRoute

// Binds a replayable channel to its card: name and logo; a click opens the channel's catch-up
object ChannelGridItemBinder : (ChannelGridItemBinding, Program?) -> Unit {
    override fun invoke(binding: ChannelGridItemBinding, channel: Program?) {
        channel ?: return
        binding.title.text = channel.name
        Glide.with(binding.logo).load(channel.logoUrl).into(binding.logo)
        binding.container.setOnClickListener { view ->
            generateSequence(view) { it.parent as? View }.firstNotNullOf(NavControllerFinder).navigate(NavRoute.Catchup(channel.id).route)
        }
    }
}

package app.adapters

import android.view.View
import app.databinding.CatchupCardBinding
import app.navigation.NavControllerFinder
import com.bumptech.glide.Glide
import fr.nextv.domain.entities.Channel
import navigation.NavRoute

// Binds a replayable channel to its catch-up card: name and logo; a click opens the channel's catch-up
object CatchupBind : (CatchupCardBinding, Channel?) -> Unit {
    override fun invoke(binding: CatchupCardBinding, channel: Channel?) {
        // A null channel returns early, so a recycled card keeps its previous name, logo and
        // click.
        channel ?: return
        binding.backgroundName.text = channel.name
        Glide.with(binding.epgSrc).load(channel.logoUrl).into(binding.epgSrc)
        binding.root.setOnClickListener { view ->
            generateSequence(view) { it.parent as? View }.firstNotNullOf(NavControllerFinder).navigate(NavRoute.Catchup(channel.id).route)
        }
    }
}

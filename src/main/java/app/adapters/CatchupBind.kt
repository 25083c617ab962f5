package app.adapters

import android.view.View
import app.databinding.CatchupCardBinding
import app.navigation.NavControllerFinder
import com.bumptech.glide.Glide
import fr.nextv.domain.entities.Program
import navigation.NavRoute

// Binds a replayable channel to its catch-up card: name and logo; a click opens the channel's catch-up
object CatchupBind : (CatchupCardBinding, Program?) -> Unit {
    override fun invoke(binding: CatchupCardBinding, channel: Program?) {
        channel ?: return
        binding.backgroundName.text = channel.name
        Glide.with(binding.epgSrc).load(channel.logoUrl).into(binding.epgSrc)
        binding.root.setOnClickListener { view ->
            generateSequence(view) { it.parent as? View }.firstNotNullOf(NavControllerFinder).navigate(NavRoute.Catchup(channel.id).route)
        }
    }
}

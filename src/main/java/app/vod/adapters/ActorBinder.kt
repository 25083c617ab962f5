package app.vod.adapters

import androidx.navigation.findNavController
import app.databinding.ActorViewHolderBinding
import fr.nextv.domain.resolvers.FullDetailsActor
import navigation.NavRoute

// An actor card of the details' cast: the name; a click opens the Actor page
object ActorBinder : (ActorViewHolderBinding, FullDetailsActor?) -> Unit {
    override fun invoke(binding: ActorViewHolderBinding, actor: FullDetailsActor?) {
        binding.name.text = actor?.name
        binding.root.setOnClickListener { view ->
            actor ?: return@setOnClickListener
            view.findNavController().navigate(NavRoute.Actor(actor.id).route)
        }
    }
}

package details.actor

import androidx.navigation.findNavController
import databinding.ViewholderRecommendationBinding
import fr.nextv.domain.entities.MediaItem
import com.solsanor.iptv.utils.contentKind
import navigation.NavRoute

// A VOD card of the Actor page: its name; a click opens its details
object RecommendationBinder : (ViewholderRecommendationBinding, MediaItem?) -> Unit {
    override fun invoke(binding: ViewholderRecommendationBinding, item: MediaItem?) {
        binding.title.text = item?.name
        binding.root.setOnClickListener { view ->
            item ?: return@setOnClickListener
            view.findNavController().navigate(NavRoute.VodDetails(item.contentKind(), item.id, false).route)
        }
    }
}

package app.adapters

import android.content.ContextWrapper
import android.view.View
import com.solsanor.iptv.LegacyActivity
import app.databinding.MediaCardBinding
import clicks.SearchClickListener
import com.bumptech.glide.Glide
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.Channel
import fr.nextv.domain.entities.SeriesItem
import navigation.NavRoute

// Binds a movie or a series to its poster card; choosing it opens its details.
// A channel (the home tab's channel rows) shows its name and logo; choosing it plays it
object VodBind : (MediaCardBinding, Any?) -> Unit {
    override fun invoke(binding: MediaCardBinding, item: Any?) {
        // Channels are checked first. A channel shows its number in the slot a media item uses for
        // its rating.
        if (item is Channel) {
            binding.title.text = item.name
            binding.text.text = item.number.toString()
            Glide.with(binding.cover).load(item.logoUrl).into(binding.cover)
            // navController throws NoSuchElementException when the view's context chain holds no
            // LegacyActivity.
            binding.card.setOnClickListener { view ->
                NavRoute.LivePlayer(false, item.id, item.categoryId, item.playlistId).navigate(navController(view))
            }
            return
        }
        // Null, or anything that is neither a channel nor a MediaItem, leaves the card as it was.
        val media = item as? MediaItem ?: return
        binding.title.text = media.name
        binding.text.text = media.rating
        Glide.with(binding.cover).load(media.coverUrl).into(binding.cover)
        // A series opens its details through ClickHandler 9
        binding.card.setOnClickListener(if (media is SeriesItem) listeners.ClickHandler(9, media) else SearchClickListener(1, media))
    }

    // The app's NavController, found from the card's activity: a card may sit in a dialog (the search), out of the nav host's views
    fun navController(view: View) = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<LegacyActivity>().first().navHostFragment.navController
}

package app.adapters

import app.databinding.RankedVodBinding
import com.bumptech.glide.Glide
import fr.nextv.domain.entities.MediaItem
import clicks.SearchClickListener
import home.IndexedItem

// Binds a movie or a series of a trending row to its ranked card: its rank, name and poster; choosing it opens its details
object RankedVodBind : (RankedVodBinding, IndexedItem?) -> Unit {
    override fun invoke(binding: RankedVodBinding, item: IndexedItem?) {
        // A null item, or one that isn't a MediaItem, leaves the card as it was.
        val media = item?.item as? MediaItem ?: return
        // The index is zero-based, so the first item shows rank 1.
        binding.text2.text = (item.index + 1).toString()
        binding.title.text = media.name
        Glide.with(binding.cover).load(media.coverUrl).into(binding.cover)
        binding.cardZer.setOnClickListener(SearchClickListener(1, media))
    }
}

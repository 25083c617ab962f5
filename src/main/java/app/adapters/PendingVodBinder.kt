/*
 * Fills a pending-VOD row from an ItemState: poster and both titles come from its media, then
 * movies show their own watch progress and minutes left, while series show the first episode's
 * progress and its season and episode numbers. Click and long-click listeners are set last, both
 * holding the same media item.
 */
package app.adapters

import app.databinding.PendingVodBinding
import app.home.ItemState
import com.bumptech.glide.Glide
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.SeriesItem
import clicks.SearchClickListener
import utils.RemainingTime

/**
 * A stateless Function2, so it can be handed to BindingHolderItem as the bind function and one
 * instance serves every row.
 */
object PendingVodBinder : Function2<PendingVodBinding, ItemState?, Unit> {
    override fun invoke(binding: PendingVodBinding, item: ItemState?) {
        val mediaItem = item?.media
        with(binding) {
            // Set image
            Glide.with(poster)
                .load(mediaItem?.coverUrl)
                .into(poster)

            pendingTitle.text = mediaItem?.name
            title.text = mediaItem?.name

            when (mediaItem) {
                is MovieItem -> {
                    val progress = mediaItem.progress
                    // Reset first so a recycled row shows 0 rather than the previous item's
                    // progress when this movie has none.
                    progressIndicator.setProgress(0)
                    progress?.let {
                        // The fraction becomes a whole percent, truncated then clamped: 0.456
                        // gives 45, 1.2 gives 100.
                        progressIndicator.setProgress((it.fraction * 100).toInt().coerceIn(0..100))
                    }

                    // Null when there is no progress, which clears text left by an earlier item.
                    remaining.text = progress?.let {
                        val duration = RemainingTime.remainingMillis(it)
                        root.context.getString(R.string.minutes_remaining, duration.inWholeMinutes)
                    }
                }

                is SeriesItem -> {
                    // Only the first episode in the list is shown; an empty list gives progress 0
                    // and empty text.
                    val episode = mediaItem.episodes.firstOrNull()

                    progressIndicator.setProgress(
                        episode?.progress?.let {
                            (it.fraction * 100).toInt().coerceIn(0..100)
                        } ?: 0)

                    remaining.text = episode?.let {
                        root.context.getString(
                            R.string.season_num_and_episode_num,
                            it.season,
                            it.number
                        )
                    }
                }

                else -> Unit
            }

            root.setOnClickListener(SearchClickListener(1, mediaItem))

            root.setOnLongClickListener(MediaLongClickListener(0, mediaItem))
        }
    }
}

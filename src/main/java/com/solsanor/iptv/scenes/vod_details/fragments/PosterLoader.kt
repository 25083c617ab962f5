/*
 * Fills the episode detail views of EpisodeQuickActionsFragment, with a fallback for each one: a
 * formatted season and episode label when the title is null, a placeholder when the plot is null,
 * and the series cover when the episode has no image.
 */
package com.solsanor.iptv.scenes.vod_details.fragments

import com.bumptech.glide.Glide
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.entities.Episode
import fr.nextv.domain.entities.SeriesItem

class PosterLoader(
    val fragment: EpisodeQuickActionsFragment,
    val selectedEpisode: Episode,
    val series: SeriesItem
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Returns without touching any view when the fragment's binding is null.
        val currentBinding = fragment.binding ?: return
        val currentPosterView = currentBinding.img
        val seasonEpisode = (
            selectedEpisode.title ?:
            fragment.getString(
                R.string.season_num_and_episode_num,
                selectedEpisode.season,
                selectedEpisode.number
            )
        )
        currentBinding.seasonEpisode.text = seasonEpisode
        currentBinding.plot.text =
            (selectedEpisode.plot ?: fragment.getString(R.string.no_plot_available))
        val coverUrl = series.coverUrl
        // Glide.with(fragment) ties the image request to the fragment's lifecycle.
        Glide.with(fragment).load(
            selectedEpisode.imageUrl ?: coverUrl
        ).into(currentPosterView)
    }
}

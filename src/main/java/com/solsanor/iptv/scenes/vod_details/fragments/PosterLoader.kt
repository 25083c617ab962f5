package com.solsanor.iptv.scenes.vod_details.fragments

import aj.f_2
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.i2_2
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.entities.Episode
import yg.PlaybackInfo

class PosterLoader(
    val fragment: EpisodeQuickActionsFragment,
    val selectedEpisode: Episode,
    val sourceInfo: PlaybackInfo
) : suspend () -> Unit {
    override suspend fun invoke() {
        val currentBinding = fragment.binding ?: return
        val currentPosterView = currentBinding.img
        val seasonEpisode = i2_2.v(
            selectedEpisode.title,
            fragment.getString(
                R.string.season_num_and_episode_num,
                selectedEpisode.season,
                selectedEpisode.episodeNumber
            )
        )
        currentBinding.seasonEpisode.text = seasonEpisode
        currentBinding.plot.text =
            i2_2.v(selectedEpisode.plot, fragment.getString(R.string.no_plot_available))
        f_2.M()
        val imageUrls = sourceInfo.imageUrls
        Glide.with(fragment).load(
            i2_2.v(selectedEpisode.imageUrl, imageUrls?.cover, imageUrls?.thumbnail)
        ).into(currentPosterView)
    }
}

package com.solsanor.iptv.scenes.vod_details

import fr.nextv.domain.resolvers.FullDetailsActor

// The rows of the VOD details' list, each shown by its presenter (app.vod.adapters)
sealed class VodDetailsItems {
    // The header (VodHeaderPresenter): the name, the plot, the poster, the action buttons, the genres and the rating
    data class Info(
        val title: String?, val subtitle: String?, val plot: String?, val logoUrl: String?,
        val details: List<VodDetailsTab>, val genres: List<String>, val rating: Double?,
    ) : VodDetailsItems()

    // The cast of the movie or series (CastingRowPresenter)
    data class Casting(val cast: List<FullDetailsActor>) : VodDetailsItems()

    // The footer (VodFooterPresenter): the audio tracks and the subtitles the server names
    data class Footer(val audios: List<String>, val subtitles: List<String>) : VodDetailsItems()
}

package com.solsanor.iptv.scenes.vod_details

import fr.nextv.domain.entities.Episode as EpisodeEntity

// The action buttons of the VOD details; tab() names the handler (Tab) each one asks for
sealed class VodDetailsTab {
    object Watch : VodDetailsTab()
    data class Trailer(val id: String) : VodDetailsTab()
    object Resume : VodDetailsTab()
    object Restart : VodDetailsTab()
    data class Watchlist(val inWatchlist: Boolean) : VodDetailsTab()
    object Episodes : VodDetailsTab()
    data class Episode(val episode: EpisodeEntity) : VodDetailsTab()
    object ReportBad : VodDetailsTab()
    data class OpenExternal(val url: String) : VodDetailsTab()
    data class OtherSources(val count: Int) : VodDetailsTab()

    /**
     * OtherSources has no handler of its own, so tab() gives null for it. Trailer's id and
     * Watchlist's flag go no further, while Episode and OpenExternal carry their episode or url
     * into the Tab.
     */
    fun tab(): Tab? = when (this) {
        Watch -> Tab.Watch
        is Trailer -> Tab.Trailer
        Resume -> Tab.Resume
        Restart -> Tab.Restart
        is Watchlist -> Tab.ToggleFavorite
        Episodes -> Tab.Episodes
        is Episode -> Tab.Episode(episode)
        ReportBad -> Tab.ReportBadMetaData
        is OpenExternal -> Tab.Stream(url)
        is OtherSources -> null
    }
}

// The handlers of the VOD details' actions (TabClickFunction)
sealed class Tab {
    object Episodes : Tab()
    data class Stream(val url: String) : Tab()
    object AddToList : Tab()
    object ReportBadMetaData : Tab()
    // Resumes: the movie, or the episode with the latest progress
    object Resume : Tab()
    // Plays the trailer
    object Trailer : Tab()
    object ToggleFavorite : Tab()
    object Watch : Tab()
    data class Episode(val episode: EpisodeEntity) : Tab()
    object Restart : Tab()
}

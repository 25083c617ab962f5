package com.solsanor.iptv.scenes.vod_details

import fr.nextv.domain.resolvers.FullDetailsActor

// The rows of the VOD details' list, each shown by its presenter (app.vod.adapters)
sealed class VodDetailsItems {
    // The cast of the movie or series (CastingRowPresenter)
    data class Casting(val cast: List<FullDetailsActor>) : VodDetailsItems()
}

/*
 * Builds the quick-action list for an episode: a header with the series name, then actions whose
 * callbacks call back into EpisodeQuickActionsFragment.
 */
package com.solsanor.iptv.scenes.vod_details.fragments

import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.entities.Episode
import app.vod.details.ActionItem
import app.vod.details.HeaderItem
import actions.ContentItem
import fr.nextv.domain.entities.SeriesItem

class QuickActionsLoader(
    val fragment: EpisodeQuickActionsFragment
) : suspend (SeriesItem?, Episode?) -> List<ContentItem> {
    override suspend fun invoke(
        series: SeriesItem?,
        selectedEpisode: Episode?
    ): List<ContentItem> = listOfNotNull(
        HeaderItem(series?.name.orEmpty()),
        ActionItem(
            id = "details",
            imageResId = R.drawable.ic_play,
            title = fragment.getString(R.string.play),
            action = { fragment.playEpisode(selectedEpisode) }
        ).takeIf { series != null },
        ActionItem(
            id = "fav",
            imageResId = R.drawable.ic_play,
            title = fragment.getString(R.string.open_in_other_app),
            action = { fragment.openInOtherApp(selectedEpisode) }
        ).takeIf { series != null },
        ActionItem(
            id = "clear",
            imageResId = R.drawable.ic_history,
            title = fragment.getString(R.string.remove_from_history),
            action = { fragment.removeFromHistory(selectedEpisode, series) }
        ).takeIf { selectedEpisode?.progress != null }
    )
}

/*
 * Derives the player's title and optional subtitle from the playable, the series and the episode.
 */
package com.solsanor.iptv.scenes.vod_player

import text.cleanChannelName
import fr.nextv.domain.entities.Episode
import model.Category
import fr.nextv.domain.entities.Playable
import fr.nextv.domain.entities.MediaItem
import com.studioapp.nextv.ryzeenflix.R

class TitlesBuilder(
    private val fragment: VodPlayerFragment
) : suspend (MediaItem?, Playable, Episode?) -> Pair<String, String?> {
    override suspend fun invoke(series: MediaItem?, playable: Playable, episode: Episode?): Pair<String, String?> {
        // Movies use their own title, and anything else uses the cleaned series name; a single
        // space stands in when either is null.
        val movie = playable.takeIf { it.type == Category.Type.Movies }
        val title = if(movie != null)
            movie.title ?: " "
        else
            cleanChannelName(series?.name, false) ?: " "

        // An episode takes priority over a movie: the season and episode line is joined to the
        // episode title with " - ", and a null title is dropped.
        val description: String? = if(episode != null)
            listOfNotNull(fragment.getString(R.string.season_episode, episode.season, episode.number), episode.title).joinToString(" - ")
        else if(movie != null)
            movie.details.name
        else null
        return Pair(title, description)
    }
}

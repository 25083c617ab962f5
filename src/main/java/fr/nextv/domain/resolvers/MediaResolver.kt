package fr.nextv.domain.resolvers

import di.inject
import fr.nextv.domain.entities.MediaItem
import model.Category

// A movie (with the server's details) or a series (asked again from the server on refresh) by its type and id:
// the VOD details, their options and their trailer
suspend fun resolveMedia(type: Category.Type, id: Long, refresh: Boolean): MediaItem {
    val movies: MovieResolver by inject()
    val series: SeriesResolver by inject()
    return if (type == Category.Type.Series) series.resolve(id, refresh) else movies.resolve(id, true)
}

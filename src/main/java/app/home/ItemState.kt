package app.home

import fr.nextv.domain.entities.MediaItem

// A continue-watching card's item: the movie or series being watched
data class ItemState(val media: MediaItem?)

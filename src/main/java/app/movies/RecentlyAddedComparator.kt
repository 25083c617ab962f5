package app.movies

import fr.nextv.domain.entities.MediaItem

// Orders movies or series the latest added first, by name among those added together
class RecentlyAddedComparator : Comparator<MediaItem> by (compareByDescending<MediaItem> { it.added }.thenBy { it.name })

package listing

import fr.nextv.domain.entities.MediaItem

// How a list of movies or series is taken from the playlist
enum class ListingOption {
    // as the server lists them
    DEFAULT,

    // the latest added, newest first
    RECENT,

    // the rated ones, best rated first, the newer first among equals
    TRENDING;

    fun <T : MediaItem> list(items: List<T>): List<T> = when (this) {
        DEFAULT -> items
        RECENT -> items.filter { it.added > 0 }.sortedByDescending { it.added }.take(RECENT_SIZE)
        TRENDING -> items.filter { (it.rating?.toDoubleOrNull() ?: 0.0) > 0 }
            .sortedWith(compareByDescending<T> { it.rating!!.toDouble() }.thenByDescending { it.added })
            .take(TRENDING_SIZE)
    }

    companion object {
        const val RECENT_SIZE = 20
        const val TRENDING_SIZE = 10
    }
}

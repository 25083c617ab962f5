/*
 * Keeps favourite states as one JSON map for each active profile, in the playlists directory, in a
 * file named by the profile's uuid. Each get reads the whole file, and each set rewrites it.
 */
package data

import android.content.Context
import fr.nextv.domain.entities.FavoriteState
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File

// The current playlist's watchlist: the favourite state of its movies and series, in a JSON file beside its content
class FavoritesRepository(context: Context, private val profiles: ProfileResolver) {
    private val directory = File(context.filesDir, "playlists")

    /**
     * This is null when no profile is active; get then returns null and set writes nothing.
     */
    private suspend fun file(): File? =
        profiles.getProfiles().firstOrNull { it.active }?.let { File(directory, "${it.uuid}.favorites.json") }

    private suspend fun all(): Map<String, FavoriteState> =
        file()?.takeIf { it.exists() }?.let { Json.decodeFromString<Map<String, FavoriteState>>(it.readText()) } ?: emptyMap()

    suspend fun get(item: MediaItem): FavoriteState? = all()[key(item)]

    suspend fun set(item: MediaItem, state: FavoriteState) {
        val file = file() ?: return
        directory.mkdirs()
        // Reads the whole map, adds or replaces this one key, and writes the map back.
        file.writeText(Json.encodeToString(all() + (key(item) to state)))
    }

    /**
     * A movie with id 42 is stored as movie:42; any other item is stored under series.
     */
    private fun key(item: MediaItem) = "${if (item is MovieItem) "movie" else "series"}:${item.id}"
}

/*
 * Keeps watch progress as one JSON map per active profile, keyed "Type:id" such as "Movies:42",
 * under filesDir/playlists. Each call reads the whole file, and save and remove rewrite it in
 * full. With no active profile, reads return an empty map and writes do nothing.
 */
package fr.nextv.domain.resolvers

import android.content.Context
import fr.nextv.domain.entities.Progress
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import model.Category
import java.io.File

// How far the current playlist's movies and episodes were watched, kept in a JSON file beside its content
class ProgressStore(context: Context, private val profiles: ProfileResolver) {
    private val directory = File(context.filesDir, "playlists")

    private suspend fun file(): File? =
        profiles.getProfiles().firstOrNull { it.active }?.let { File(directory, "${it.uuid}.progress.json") }

    suspend fun all(): Map<String, Progress> =
        file()?.takeIf { it.exists() }?.let { Json.decodeFromString<Map<String, Progress>>(it.readText()) } ?: emptyMap()

    suspend fun get(type: Category.Type, id: Long): Progress? = all()[key(type, id)]

    suspend fun save(type: Category.Type, id: Long, progress: Progress) {
        val file = file() ?: return
        // An existing entry for the same key is replaced, not duplicated.
        val all = all() + (key(type, id) to progress)
        // The directory is created if absent before writing, because writeText does not create
        // folders.
        directory.mkdirs()
        file.writeText(Json.encodeToString(all))
    }

    suspend fun remove(type: Category.Type, id: Long) {
        val file = file() ?: return
        file.writeText(Json.encodeToString(all() - key(type, id)))
    }

    private fun key(type: Category.Type, id: Long) = "${type.name}:$id"
}

package fr.nextv.domain.resolvers

import android.content.Context
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.Channel
import fr.nextv.domain.entities.SeriesItem
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import model.Category
import model.Profile
import java.io.File

// What a playlist holds, as last downloaded from its server
@Serializable
data class PlaylistContent(
    val categories: List<Category> = emptyList(),
    val channels: List<Channel> = emptyList(),
    val movies: List<MovieItem> = emptyList(),
    val series: List<SeriesItem> = emptyList(),
    val groups: List<fr.nextv.domain.entities.ChannelGroup> = emptyList(),
)

// Each playlist's content, kept in a JSON file of the app's
class ContentStore(context: Context) {
    /**
     * One JSON file per playlist is kept in this directory, separate from the profiles file.
     */
    private val directory = File(context.filesDir, "playlists")

    /**
     * The file is named by the profile's uuid, not its numeric id.
     */
    private fun file(profile: Profile) = File(directory, "${profile.uuid}.json")

    /**
     * A playlist never downloaded has no file and reads as empty content. A file that does not
     * decode as PlaylistContent throws.
     */
    fun load(profile: Profile): PlaylistContent =
        file(profile).takeIf { it.exists() }?.let { Json.decodeFromString<PlaylistContent>(it.readText()) } ?: PlaylistContent()

    fun save(profile: Profile, content: PlaylistContent) {
        // createTempFile needs the directory to exist, so it is created first. On later saves this
        // call does nothing.
        directory.mkdirs()
        // Written aside then moved in place: a load running meanwhile reads the whole former content
        File.createTempFile(profile.uuid, ".tmp", directory).apply { writeText(Json.encodeToString(content)) }.renameTo(file(profile))
    }

    // The content of the current profile (the active one), empty when there is none
    suspend fun current(profiles: ProfileResolver): PlaylistContent =
        profiles.getProfiles().firstOrNull { it.active }?.let { load(it) } ?: PlaylistContent()
}

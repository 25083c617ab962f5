package fr.nextv.domain.resolvers

import android.content.Context
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import model.ChannelItem
import java.io.File

// The profiles (playlists), kept in a JSON file of the app's
class ProfileResolver(context: Context) {
    private val file = File(context.filesDir, "profiles.json")

    suspend fun getProfiles(): List<ChannelItem> =
        if (file.exists()) Json.decodeFromString(file.readText()) else emptyList()

    suspend fun switchProfile(profile: ChannelItem) {
        save(getProfiles().map { it.copy(active = it.uuid == profile.uuid) })
    }

    private fun save(profiles: List<ChannelItem>) {
        file.writeText(Json.encodeToString(profiles))
    }
}

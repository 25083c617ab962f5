package fr.nextv.domain.resolvers

import android.content.Context
import fr.nextv.domain.entities.XtreamCodesAccount
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import model.Profile
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import java.util.UUID

// The profiles (playlists), kept in a JSON file of the app's
class ProfileResolver(context: Context) {
    /**
     * All profiles live in this single file.
     */
    private val file = File(context.filesDir, "profiles.json")
    /**
     * The value means nothing. Each save increments it so the StateFlow emits, since it only emits
     * a changed value.
     */
    private val changes = MutableStateFlow(0)

    /**
     * With no file yet there are no profiles.
     */
    suspend fun getProfiles(): List<Profile> =
        if (file.exists()) Json.decodeFromString(file.readText()) else emptyList()

    // The profiles, again after each change
    fun observeProfiles(): Flow<List<Profile>> = changes.map { getProfiles() }

    suspend fun switchProfile(profile: Profile) {
        // Only the profile with this uuid ends up active. With an unknown uuid, none is active.
        save(getProfiles().map { it.copy(active = it.uuid == profile.uuid) })
    }

    // The profile of this account on its server, updated with it (and [update]), or a new one
    suspend fun saveAccount(account: XtreamCodesAccount, update: Profile.() -> Profile = { this }): Profile {
        val profiles = getProfiles()
        // Matching on server and user name means logging in again to the same account updates its
        // profile instead of adding another.
        val existing = profiles.firstOrNull { it.account?.server == account.server && it.account.user.userName == account.user.userName }
        // A new id is the highest id plus one, so the first profile gets 1. The update function
        // applies to an existing profile and to a new one alike.
        val profile = (existing?.copy(account = account) ?: Profile(
            id = (profiles.maxOfOrNull { it.id } ?: 0) + 1,
            uuid = UUID.randomUUID().toString(),
            name = account.server.host,
            account = account,
        )).update()
        // The saved profile moves to the end of the list.
        save(profiles.filter { it.uuid != profile.uuid } + profile)
        return profile
    }

    // Stores the profile's changed settings or account in place of the one of its uuid
    suspend fun update(profile: Profile) {
        // With an unknown uuid nothing changes, but the file is still rewritten and observers are
        // woken.
        save(getProfiles().map { if (it.uuid == profile.uuid) profile else it })
    }

    suspend fun delete(uuid: String) {
        save(getProfiles().filter { it.uuid != uuid })
    }

    private fun save(profiles: List<Profile>) {
        // Every change rewrites the whole file before waking observers.
        file.writeText(Json.encodeToString(profiles))
        changes.value++
    }
}

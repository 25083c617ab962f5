// Stand-in for the NexTV cloud sync service (no cloud in this build): there is no signed-in user, nothing was ever downloaded
package fr.nextv.domain.resolvers

import java.time.Instant
import model.Profile

/**
 * Every call answers as with no signed-in user: fetchUser fails, there is no download time, sync
 * is off, and the setters do nothing.
 */
class SyncResolver {
    // The signed-in user and the devices allowed on the account
    suspend fun fetchUser(): Result<User> = Result.failure(IllegalStateException("signed out"))

    fun lastDownloadTime(): Instant? = null

    fun isEnabled(): Boolean = false

    suspend fun setEnabled(enabled: Boolean) = Unit

    suspend fun syncNow() = Unit

    suspend fun setSynchronized(profile: Profile, synchronized: Boolean) = Unit

    data class User(val devices: List<Device>)

    data class Device(val name: String, val isAllowed: Boolean)
}

/*
 * Downloads playlists from a local Xtream Codes stub through SetupViewModel, run to completion
 * with runBlocking. The success case checks the stored content counts, the account details and
 * that the profile becomes the only, active one; the failure cases check the exception type and
 * that no profile was stored
 */
package com.solsanor.iptv.scenes.create_profile

import di.injection
import fr.nextv.domain.entities.XtreamCodesAccount
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.xtream.XtreamCodesClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import stubs.XtreamServer
import java.io.File
import java.net.ConnectException

// The download of a new playlist from its Xtream Codes server, and its error paths
@RunWith(RobolectricTestRunner::class)
class SetupViewModelTest {
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }
    /**
     * Resolved lazily from the same injection container the app uses
     */
    private val profiles: ProfileResolver by injection.instance()

    @After
    fun stop() = server.stop()

    /**
     * The port defaults to the running stub; another port aims the account at a server that isn't
     * there
     */
    private fun account(user: String, password: String, port: Int = server.port) = XtreamCodesAccount(
        XtreamCodesAccount.Server("127.0.0.1", XtreamCodesAccount.Protocol.Http, port),
        XtreamCodesAccount.User(user, password),
    )

    private fun download(account: XtreamCodesAccount) = runBlocking {
        SetupViewModel().apply { this.account = account }.download(false)
    }

    @Test
    fun downloadStoresThePlaylistAsTheCurrentProfile() {
        val profile = download(account("alice", "secret"))
        val content: ContentStore by injection.instance()
        val stored = content.load(profile)
        // Counts in order: 6 channels, 5 movies, 3 series
        assertEquals(listOf(6, 5, 3), listOf(stored.channels.size, stored.movies.size, stored.series.size))
        assertEquals(7, stored.categories.size)
        assertEquals(2, profile.account!!.user.maxConnections)
        assertEquals(1_900_000_000_000, profile.account!!.user.expirationDate)
        // The stored list holds just this profile, marked active
        assertEquals(listOf(profile.copy(active = true)), runBlocking { profiles.getProfiles() })
        // A second download of the same account updates its profile
        assertEquals(profile.uuid, download(account("alice", "secret")).uuid)
    }

    @Test
    fun wrongPasswordOrNoServerFailsWithoutAProfile() {
        assertTrue(runCatching { download(account("demo", "wrong")) }.exceptionOrNull() is XtreamCodesClient.AuthenticationException)
        // Starting then stopping the stub gives a port nothing listens on, so the connection is
        // refused
        val stopped = XtreamServer(File("stubs/data/xtream.json")).apply { start(); stop() }
        assertTrue(runCatching { download(account("demo", "demo", stopped.port)) }.exceptionOrNull() is ConnectException)
        // Neither failure stored a profile
        assertEquals(emptyList<Any>(), runBlocking { profiles.getProfiles() })
    }
}

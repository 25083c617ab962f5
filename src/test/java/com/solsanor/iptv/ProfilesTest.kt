/*
 * Drives the first-run and playlist screens as a remote would, against a local Xtream server and a
 * pairing server. A playlist is added by QR pairing or by the credentials form, a refused login
 * keeps the app on the editor, and choosing among stored playlists switches the current one. Each
 * test ends by checking the stored profiles and categories through the injected resolvers, and the
 * requests the Xtream server logged. Host runs main-looper time after every key, so each assertion
 * sees the screen settled.
 */
package com.solsanor.iptv

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import core.AppConfig
import di.injection
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import com.studioapp.nextv.ryzeenflix.R
import stubs.PairingServer
import stubs.XtreamServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    /**
     * Both servers start when the instance is built; stop closes them after each test.
     */
    private val xtream = XtreamServer(File("stubs/data/xtream.json")).apply { start() }
    private val pairing = PairingServer().apply { start() }

    @After
    fun stop() {
        xtream.stop()
        pairing.stop()
    }

    // With no playlist the app asks for one; the phone sends an account for the code shown, and Submit follows
    private fun pair(password: String): LegacyActivity {
        // The URL is committed before Host.start so the code screen reads it; the check below
        // expects this same URL with its slash.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE)
            .edit().putString("pairing_url", pairing.url + "/").commit()
        val activity = Host.start()
        assertTrue(activity.navHostFragment.navController.currentDestination!!.route!!.startsWith("profile_editor"))
        // The disclaimer: the first press takes the focus to "Got it", the second presses it
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val code = activity.findViewById<TextView>(R.id.code)!!.text.toString()
        assertEquals(4, code.length)
        assertEquals(pairing.url + "/", activity.findViewById<TextView>(R.id.qr_manual_url)!!.text.toString())

        // The account is delivered for the code read from the screen, and Submit is enabled only
        // once the app has it, hence the wait.
        pairing.pair(code, xtream.url, "demo", password)
        assertTrue(Host.runUntil { activity.findViewById<TextView>(R.id.submit)!!.isEnabled })
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.bottom_action) != null })
        return activity
    }

    // The account paired by QR code is downloaded with the content chosen on the download screen
    @Test
    fun qrPairingAddsAPlaylist() {
        val activity = pair("demo")
        // The download screen: movies unticked, then Download
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.card_download_running, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(3) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The category filter step: "News" (in focus) hidden, then Submit, the third button above the list
        assertTrue(Host.runUntil { (Host.topWindow().findFocus()?.parent as? View)?.id == R.id.body1 })
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Up leaves the category list for the button row above it, and two presses right reach
        // Submit.
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        repeat(2) { Host.press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        assertEquals(R.id.submit, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Reaching home means the download ended and the profile was stored.
        assertTrue(Host.runUntil { activity.navHostFragment.navController.currentDestination?.route == "home" })
        val profiles: ProfileResolver by injection.instance()
        val profile = runBlocking { profiles.getProfiles() }.single()
        val categories: fr.nextv.domain.resolvers.CategoriesResolver by injection.instance()
        // With true the resolver also returns hidden categories, so the filter keeps just those
        // marked hidden: only News.
        assertEquals(listOf("News"), runBlocking { categories.getCategories(model.Category.Type.Live, profile, true) }.filter { it.hidden }.map { it.name })
        assertEquals("127.0.0.1", profile.account!!.server.host)
        // Live TV on and movies off, matching the logged requests: live streams were fetched and
        // VOD streams never were.
        assertEquals(listOf(true, false), listOf(profile.loadLiveTv, profile.loadMovies))
        assertTrue(xtream.requests.any { "action=get_live_streams" in it })
        assertTrue(xtream.requests.none { "action=get_vod_streams" in it })
    }

    @Test
    fun wrongPasswordEndsInTheLoginErrorDialog() {
        val activity = pair("wrong")
        // Five presses down reach the download action, and the refused login shows a dialog that
        // mentions the login details. No profile is stored.
        repeat(5) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(android.R.id.message)?.text?.contains("login details") == true })
        assertTrue(activity.navHostFragment.navController.currentDestination!!.route!!.startsWith("profile_editor"))
        val profiles: ProfileResolver by injection.instance()
        assertEquals(emptyList<Any>(), runBlocking { profiles.getProfiles() })
    }

    // The credentials form instead of the QR code: a refused login shows the form's error, an accepted one the download
    @Test
    fun credentialsFormLogsInBeforeTheDownload() {
        // The form is given only a user name and password, so the server comes from the hosts
        // preference committed before the start.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE)
            .edit().putString("hosts", xtream.url).commit()
        val activity = Host.start()
        // Two centers pass the disclaimer as in pair, then the credentials entry is focused
        // directly.
        repeat(2) { Host.press(KeyEvent.KEYCODE_DPAD_CENTER) }
        activity.findViewById<View>(R.id.credentials)!!.requestFocus()
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        activity.findViewById<TextView>(R.id.usernameText)!!.text = "demo"
        activity.findViewById<TextView>(R.id.passwordText)!!.text = "wrong"
        activity.findViewById<View>(R.id.submit)!!.requestFocus()
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(android.R.id.message)?.text?.toString() == "An error occurred: Invalid user name or password" })
        // Back closes the error dialog and leaves the form open for the second try.
        Host.press(KeyEvent.KEYCODE_BACK)
        activity.findViewById<TextView>(R.id.passwordText)!!.text = "demo"
        activity.findViewById<View>(R.id.submit)!!.requestFocus()
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.bottom_action) != null })
        // One login check per Submit: requests carrying the credentials but no action parameter.
        assertEquals(2, xtream.requests.count { "username=demo&password=" in it && "action" !in it })
    }

    // The titles the window shows
    private fun texts(view: View): List<String> = when {
        // An invisible view adds nothing, and neither do its children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // The Profiles route lists the playlists; choosing one makes it current, and the tabs load its content
    @Test
    fun choosingAPlaylistSwitchesTheCurrentProfile() {
        val demo = Host.download(xtream.port)
        Host.download(xtream.port, "alice", "secret", movies = false)
        val activity = Host.start()
        // Profile is three items above Home
        repeat(3) { Host.press(KeyEvent.KEYCODE_DPAD_UP) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("profiles", activity.navHostFragment.navController.currentDestination?.route)
        // Empty texts are dropped; the last entry is the add button after the two rows.
        assertEquals(listOf("1", "127.0.0.1", "1", "127.0.0.1", "Add a playlist"), texts(Host.topWindow()).filter { it.isNotEmpty() })
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.navHostFragment.navController.currentDestination?.route == "home" })
        val profiles: ProfileResolver by injection.instance()
        assertEquals(demo.uuid, runBlocking { profiles.getProfiles() }.single { it.active }.uuid)
        // The Movies tab, four items below Home, shows the demo playlist's movies
        repeat(3) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // That title comes from the movies, which only demo's download fetched, so it shows only
        // while demo is current.
        assertTrue(Host.runUntil { "The Great Sock Heist" in texts(Host.topWindow()) })
    }
}

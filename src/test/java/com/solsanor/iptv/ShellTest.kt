/*
 * Robolectric tests that drive the app through its activity: each test stores some state first (a
 * profile, a downloaded playlist or an update URL in the settings), starts the activity through
 * Host, then checks the route, the focus after remote key presses, the active profile, or a dialog
 * and the activity it starts. Tests with a stub server stop it in finally, so a failed assertion
 * still stops it
 */
package com.solsanor.iptv

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import core.AppConfig
import di.injection
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.runBlocking
import org.kodein.di.instance
import org.robolectric.Shadows.shadowOf
import stubs.UpdateServer
import stubs.XtreamServer
import java.io.File
import com.solsanor.iptv.scenes.tabs.HomeFragment
import com.solsanor.iptv.ui.views.HomeMenuItem
import com.studioapp.nextv.ryzeenflix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShellTest {

    // The Start route shows the splash, whose startup goes on to Home when a playlist exists
    @Test
    fun launchGoesFromSplashToHome() {
        Host.addProfile()
        val activity = Host.start()
        val controller = activity.navHostFragment.navController
        // The graph starts at the start route, yet once Host.start returns Home is already current
        assertEquals("start", controller.graph.startDestinationRoute)
        assertEquals("home", controller.currentDestination?.route)
        // single() throws on zero or several fragments, so a splash fragment still attached would
        // fail here
        assertTrue(activity.navHostFragment.childFragmentManager.fragments.single() is HomeFragment)
        // No entry below Home: the splash left the back stack, so Back from Home never returns to
        // it
        assertEquals(null, controller.previousBackStackEntry)
    }

    // The home menu holds its sections and the remote's keys move its focus
    @Test
    fun homeMenuTakesRemoteKeys() {
        Host.addProfile()
        val activity = Host.start()
        val home = activity.findViewById<HomeMenuItem>(R.id.home)!!
        assertEquals(activity.getString(R.string.home), home.textView.text.toString())
        // Focus starts on the home item, and each DPAD_DOWN moves it one item down the menu
        assertEquals(R.id.home, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.tv, Host.focusedId())

        // A key already handled on a long press: the rest of it, repeats and release, is swallowed
        activity.pendingKeyCode = KeyEvent.KEYCODE_DPAD_DOWN
        // The last argument is a repeat count of 1, so this is an auto-repeat of a held key; it is
        // consumed and focus stays on tv
        assertTrue(activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, 1)))
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN)))
        assertEquals(R.id.tv, Host.focusedId())
        // The release clears the pending code, so the next press moves focus again
        assertEquals(null, activity.pendingKeyCode)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.replay, Host.focusedId())
    }

    // A deep link to an episode switches to its playlist and opens its series' details
    @Test
    fun deepLinkOpensTheEpisodesSeriesUnderItsPlaylist() {
        val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }
        try {
            // The first download is the playlist the link names; the second, under alice, adds
            // another profile, so the link has to switch profiles
            val linked = Host.download(server.port)
            Host.download(server.port, "alice", "secret")
            // The link gives the episode id, not its series id
            val link = Uri.parse("nextv://vod?profileUUID=${linked.uuid}&type=series&episodeId=502201")
            val activity = Host.start(Intent(Intent.ACTION_VIEW, link, ApplicationProvider.getApplicationContext(), LegacyActivity::class.java))
            assertTrue(Host.runUntil { activity.findViewById<TextView>(R.id.title)?.text?.toString() == "The Clockmaker's Ledger" })
            val route = activity.navHostFragment.navController.currentBackStackEntry!!
            // Episode 502201 opens the details of series 502, which the route takes as vodId
            assertEquals(502L, route.arguments!!.getLong("vodId"))
            val profiles: ProfileResolver by injection.instance()
            assertEquals(linked.uuid, runBlocking { profiles.getProfiles() }.single { it.active == true }.uuid)
        } finally {
            server.stop()
        }
    }

    // A higher version on the update server shows its changelog, OK hands the APK to the installer; the same version shows nothing
    @Test
    fun updateServerOfferingAHigherVersionShowsTheDialog() {
        // versionCode 2 is the higher version this test offers
        val offer = File.createTempFile("update", ".json").apply { writeText("""{"versionCode": 2, "changelog": "New guide"}""") }
        val server = UpdateServer(offer).apply { start() }
        try {
            // commit() writes synchronously, so the URL is stored before the activity starts
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE)
                .edit().putString("update_url", server.url + "/update").commit()
            Host.addProfile()
            val activity = Host.start()
            assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(android.R.id.message)?.text?.toString() == "Changelog:\nNew guide" })
            // button1 is the dialog's positive button
            Host.topWindow().findViewById<Button>(android.R.id.button1)!!.performClick()
            // The APK downloaded into the cache, handed over through the app's file provider
            assertTrue(Host.runUntil { shadowOf(activity).peekNextStartedActivity() != null })
            val install = shadowOf(activity).nextStartedActivity
            assertEquals("content://com.studioapp.nextv.ryzeenflix.updates/updates/update.apk", install.data.toString())
            assertEquals(200L, File(activity.cacheDir, "update.apk").length())
            assertEquals("application/vnd.android.package-archive", install.type)

            // The server now offers version 1, so the next start finds no higher version
            offer.writeText("""{"versionCode": 1, "changelog": "Same"}""")
            activity.finish()
            val again = Host.start()
            // The top window is the activity's own, so no dialog opened above it
            assertEquals(again.window.decorView, Host.topWindow())
        } finally {
            server.stop()
        }
    }
}

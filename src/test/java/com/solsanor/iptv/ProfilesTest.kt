package com.solsanor.iptv

import android.content.Context
import android.view.KeyEvent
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
    private val xtream = XtreamServer(File("stubs/data/xtream.json")).apply { start() }
    private val pairing = PairingServer().apply { start() }

    @After
    fun stop() {
        xtream.stop()
        pairing.stop()
    }

    // J7: with no playlist the app asks for one; the account typed on the phone for the code shown is downloaded
    @Test
    fun qrPairingAddsAPlaylist() {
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

        pairing.pair(code, xtream.url, "demo", "demo")
        assertTrue(Host.runUntil { activity.findViewById<TextView>(R.id.submit)!!.isEnabled })
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.navHostFragment.navController.currentDestination?.route == "home" })
        val profiles: ProfileResolver by injection.instance()
        assertEquals("127.0.0.1", runBlocking { profiles.getProfiles() }.single().account!!.server.host)
        assertTrue(xtream.requests.any { "action=get_live_streams" in it })
    }
}

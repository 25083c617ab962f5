package com.solsanor.iptv

import android.view.KeyEvent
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

    // J1: the Start route shows the splash, whose startup goes on to Home when a playlist exists
    @Test
    fun launchGoesFromSplashToHome() {
        Host.addProfile()
        val activity = Host.start()
        val controller = activity.navHostFragment.navController
        assertEquals("start", controller.graph.startDestinationRoute)
        assertEquals("home", controller.currentDestination?.route)
        assertTrue(activity.navHostFragment.childFragmentManager.fragments.single() is HomeFragment)
        assertEquals(null, controller.previousBackStackEntry)
    }

    // J2 and J5: the home menu holds its sections and the remote's keys move its focus
    @Test
    fun homeMenuTakesRemoteKeys() {
        Host.addProfile()
        val activity = Host.start()
        val home = activity.findViewById<HomeMenuItem>(R.id.home)!!
        assertEquals(activity.getString(R.string.home), home.textView.text.toString())
        assertEquals(R.id.home, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.tv, Host.focusedId())

        // A key already handled on a long press: the rest of it, repeats and release, is swallowed
        activity.pendingKeyCode = KeyEvent.KEYCODE_DPAD_DOWN
        assertTrue(activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, 1)))
        assertTrue(activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN)))
        assertEquals(R.id.tv, Host.focusedId())
        assertEquals(null, activity.pendingKeyCode)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.replay, Host.focusedId())
    }
}

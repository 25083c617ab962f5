/*
 * Checks under Robolectric that the catch-up date picker and its buttons get their generated
 * bindings. A playlist is downloaded from a local Xtream server, the app is started and sent to
 * channel 102's catch-up route, and the action button is clicked. The day button that takes the
 * focus is then inspected.
 */
package com.solsanor.iptv

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ArrowTextBinding
import app.databinding.PickerBinding
import com.solsanor.iptv.ui.PickerButton
import com.studioapp.nextv.ryzeenflix.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.XtreamServer

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * The server starts when the test instance is built. JUnit 4 builds a new instance for each
     * test, and stop closes that instance's server after it.
     */
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    // The catch-up's date picker inflates through DataBindingUtil, whose registered mapper gives the date
    // picker's PickerBinding, and each picker button's merged layout its ArrowTextBinding
    @Test
    fun theDatePickerGetsItsBindingsFromTheMapper() {
        Host.download(server.port)
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(navigation.NavRoute.Catchup(102).route)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.action) != null })
        activity.findViewById<View>(R.id.action)!!.performClick()
        assertTrue(Host.runUntil { Host.focusedId() == R.id.day })
        val day = Host.topWindow().findFocus() as PickerButton
        assertTrue(DataBindingUtil.findBinding<ViewDataBinding>(day) is PickerBinding)
        assertTrue(day.binding is ArrowTextBinding)
        // assertSame shows that the binding's leftText is the very view the hierarchy holds under
        // that id.
        assertSame(day.findViewById<View>(R.id.leftText), day.binding.leftText)
    }
}

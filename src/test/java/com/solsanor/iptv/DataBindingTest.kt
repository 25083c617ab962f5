package com.solsanor.iptv

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    // J13: the catch-up's date picker inflates through DataBindingUtil, whose registered mapper gives the first
    // commit's PickerBinding, and each picker button's merged layout its ArrowTextBinding
    @Test
    fun theDatePickerGetsItsBindingsFromTheMapper() {
        Host.download(server.port)
        val activity = Host.start()
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val rows = { activity.findViewById<View>(R.id.rows)?.texts().orEmpty() }
        assertTrue(Host.runUntil { rows().contains("Aurora News") })
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { rows().contains("Market Watch") })
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.focusedId() == R.id.day })
        val day = Host.topWindow().findFocus() as PickerButton
        assertTrue(DataBindingUtil.findBinding<ViewDataBinding>(day) is PickerBinding)
        assertTrue(day.binding is ArrowTextBinding)
        assertSame(day.findViewById<View>(R.id.leftText), day.binding.leftText)
    }
}

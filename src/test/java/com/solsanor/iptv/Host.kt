package com.solsanor.iptv

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the TV device does for the app under Robolectric: starts it, runs its main looper, sends the remote's keys
object Host {

    fun start(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), LegacyActivity::class.java)): LegacyActivity {
        // A TV has no touch mode: focus goes to what the remote reaches
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val activity = Robolectric.buildActivity(LegacyActivity::class.java, intent).setup().windowFocusChanged(true).get()
        run(Duration.ofSeconds(2))
        return activity
    }

    // Runs the main looper for the given time, leaving background work time to finish too
    fun run(duration: Duration = Duration.ofSeconds(1)) {
        val end = SystemClock.uptimeMillis() + duration.toMillis()
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    // The window on top: a dialog when one shows, else the activity's
    fun topWindow(): View = WindowManagerGlobal.getInstance().run { getRootView(viewRootNames.last()) }

    // A key of the remote, through the top window's input stages as the device sends it
    fun press(code: Int) {
        val root = topWindow().viewRootImpl
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        run()
    }

    fun focusedId(): Int? = topWindow().findFocus()?.id
}

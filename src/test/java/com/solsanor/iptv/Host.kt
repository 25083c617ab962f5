package com.solsanor.iptv

import com.solsanor.iptv.scenes.create_profile.SetupViewModel
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.WindowManagerGlobal
import androidx.test.core.app.ApplicationProvider
import di.injection
import fr.nextv.domain.entities.XtreamCodesAccount
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.runBlocking
import model.Profile
import org.kodein.di.instance
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What the TV device does for the app under Robolectric: starts it, runs its main looper, sends the remote's keys
object Host {

    fun start(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), LegacyActivity::class.java)): LegacyActivity {
        // A TV has no touch mode: focus goes to what the remote reaches
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // setup() takes the activity to resumed and visible. The window focus lets keys and focus
        // reach its views.
        val activity = Robolectric.buildActivity(LegacyActivity::class.java, intent).setup().windowFocusChanged(true).get()
        // Two seconds for the start to settle.
        run(Duration.ofSeconds(2))
        return activity
    }

    // A playlist already added, so that the start goes Home
    fun addProfile(): Profile = runBlocking {
        val profiles: ProfileResolver by injection.instance()
        val server = XtreamCodesAccount.Server("127.0.0.1", XtreamCodesAccount.Protocol.Http, 8090)
        profiles.saveAccount(XtreamCodesAccount(server, XtreamCodesAccount.User("demo", "demo")))
    }

    // A playlist of the stand-in on this port, downloaded as the download screen does (with or without its movies)
    fun download(port: Int, user: String = "demo", password: String = "demo", movies: Boolean = true): Profile = runBlocking {
        SetupViewModel().apply {
            account = XtreamCodesAccount(XtreamCodesAccount.Server("127.0.0.1", XtreamCodesAccount.Protocol.Http, port), XtreamCodesAccount.User(user, password))
            moviesFlag.value = movies
        }.download(false)
    }

    // Runs the main looper for the given time, which passes for the background work too
    fun run(duration: Duration = Duration.ofSeconds(1)) {
        // uptimeMillis is the looper's clock, advanced by idleFor: one second is 20 steps of 50
        // ms. The real sleep lets background threads keep pace.
        val end = SystemClock.uptimeMillis() + duration.toMillis()
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    // Runs the main looper until the condition holds, for a few seconds at most
    fun runUntil(condition: () -> Boolean): Boolean {
        // Real time is used here, 10 seconds. The condition is checked once more after the loop,
        // so one met on the last round still counts.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) run(Duration.ofMillis(100))
        return condition()
    }

    // The window on top: a dialog when one shows, else the activity's
    fun topWindow(): View = WindowManagerGlobal.getInstance().run { getRootView(viewRootNames.last()) }

    // A key of the remote, through the top window's input stages as the device sends it
    fun press(code: Int) {
        val window = topWindow()
        val root = window.viewRootImpl
        // The device gives the window on top the input focus
        if (!window.hasWindowFocus()) {
            root.windowFocusChanged(true)
            run(Duration.ofMillis(100))
        }
        // A full down and up pair, as a remote sends it.
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        run()
    }

    // A key of the remote held until it repeats as a long press
    fun longPress(code: Int) {
        val root = topWindow().viewRootImpl
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        // A second down with repeat 1 and FLAG_LONG_PRESS, the event that starts a view's long
        // click.
        root.dispatchInputEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 1, 0, 0, 0, KeyEvent.FLAG_LONG_PRESS))
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        run()
    }

    /**
     * Null when nothing has focus.
     */
    fun focusedId(): Int? = topWindow().findFocus()?.id
}

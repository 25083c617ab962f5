package com.solsanor.iptv

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Intent
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.PairingServer
import stubs.UpdateServer
import stubs.XtreamServer
import com.studioapp.nextv.ryzeenflix.R
import java.time.Duration
import java.io.File

/**
 * The app's start under Robolectric, its host here: creates LegacyActivity (with the deep link given as -Dlink),
 * lets the main looper run, sends the remote-control keys given as -Dkeys (DPAD_DOWN,ENTER,BACK,...),
 * (LONG_DPAD_CENTER holds a key), then prints what the screen shows and writes a screenshot (-Dshot, target/screen.png by default).
 * The app's data is kept between runs in -Ddata (target/appdata by default), as a device keeps it.
 * The stand-ins of stubs/ run meanwhile on their loopback ports; the key PAIR stands for the phone, which sends the
 * account of -Dpair (demo:demo by default, an account of stubs/data/xtream.json) for the pairing code on the screen.
 * -Droute=ROUTE opens that route once started, before the keys; -Dwait=MINUTES lets that time pass after them.
 * Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LegacyActivity::class.java)
        // Without -Dlink the intent is a plain launch.
        System.getProperty("link")?.let { intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(it) }
        // Each screen the navigation reaches, from the start route on
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Runs after the activity's own onCreate. The cast expects every created activity to
            // be a LegacyActivity. The listener also fires at once for the current destination.
            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
                (activity as LegacyActivity).navHostFragment.navController
                    .addOnDestinationChangedListener { _, destination, _ -> println("> route ${destination.route}") }
            }
            // The remaining callbacks are required by the interface and do nothing.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // -Dxtream=FILE serves another catalogue (a copy of stubs/data/xtream.json) on the same port
        val xtream = XtreamServer(File(System.getProperty("xtream") ?: "stubs/data/xtream.json"), 8090).apply { start() }
        // 8090 is also the port of the playlist Host.addProfile saves.
        val pairing = PairingServer(8091).apply { start() }
        // The update server, at the app's default update_url; -Dupdate=FILE offers another version
        val updates = UpdateServer(File(System.getProperty("update") ?: "stubs/data/update.json"), 8089).apply { start() }
        val data = File(System.getProperty("data") ?: "target/appdata")
        val device = ApplicationProvider.getApplicationContext<Application>().dataDir
        // Copied before the activity starts, so the app reads the kept data. Files of the same
        // name are replaced, and other files stay.
        if (data.exists()) data.copyRecursively(device, overwrite = true)
        val activity = Host.start(intent)
        // -Droute=ROUTE opens a route no key reaches yet (e.g. live_player?resumeLatestChannel=true&channelId=-1&categoryId=-1&profileId=-1)
        System.getProperty("route")?.let { activity.navHostFragment.navController.navigate(it); Host.run() }
        // An empty property sends no keys. Blank entries from ",," or a trailing comma are
        // skipped.
        val keys = System.getProperty("keys").orEmpty().split(',').filter { it.isNotBlank() }
        for (key in keys) {
            // PAIR matches in any case and with surrounding spaces. TEXT= below must be written
            // exactly.
            if (key.trim().uppercase() == "PAIR") {
                // limit 2 keeps any later colon in the password: "demo:a:b" gives demo and "a:b".
                // A value without a colon fails here.
                val (user, password) = (System.getProperty("pair") ?: "demo:demo").split(':', limit = 2)
                // The !! fails when no pairing code is on the top window.
                val code = Host.topWindow().findViewById<TextView>(R.id.code)!!.text.toString()
                println("> phone sends $user for code $code")
                pairing.pair(code, xtream.url, user, password)
                // Gives the app two seconds to take the paired account.
                Host.run(Duration.ofSeconds(2))
                continue
            }
            // TEXT=... types the text, as the remote's keyboard sends it (e.g. a URL into a text field)
            if (key.startsWith("TEXT=")) {
                println("> types ${key.substringAfter('=')}")
                KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(key.substringAfter('=').toCharArray())
                    .forEach { Host.topWindow().dispatchKeyEvent(it) }
                Host.run()
                continue
            }
            // LONG_KEY holds the key down until it repeats as a long press
            val long = key.trim().uppercase().startsWith("LONG_")
            // Example: "dpad_down" gives KEYCODE_DPAD_DOWN, and "LONG_dpad_center" holds
            // DPAD_CENTER.
            val code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim().uppercase().removePrefix("LONG_"))
            // An unknown name aborts the run before the screen is printed.
            require(code != KeyEvent.KEYCODE_UNKNOWN) { "Unknown key $key" }
            println("> key $key")
            if (long) Host.longPress(code) else Host.press(code)
        }
        // -Dwait=MINUTES lets that much time pass on the device before the screen is printed
        System.getProperty("wait")?.let { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(it.toLong())); Host.run() }
        // What the app handed to other apps (the installer, a video app)
        generateSequence { shadowOf(activity).nextStartedActivity }.forEach { println("> hands over: $it type=${it.type}") }
        printScreen()
        val top = Host.topWindow()
        // A window not yet laid out has a zero size, and createBitmap refuses zero.
        val bitmap = Bitmap.createBitmap(top.width.coerceAtLeast(1), top.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        top.draw(Canvas(bitmap))
        val shot = File(System.getProperty("shot") ?: "target/screen.png")
        // PNG is lossless, so the quality 100 has no effect.
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${shot.absolutePath}")
        // Saved after the screenshot so the next run continues from this state.
        device.copyRecursively(data, overwrite = true)
        xtream.stop()
        pairing.stop()
        updates.stop()
    }

    // Prints each window with its visible views: ids, texts and focus
    private fun printScreen() {
        // Every root view the window manager holds, in the order they were added: the activity's
        // first, then dialogs.
        val windows = WindowManagerGlobal.getInstance().viewRootNames.map { WindowManagerGlobal.getInstance().getRootView(it) }
        for (window in windows) {
            // The title shows only for WindowManager.LayoutParams, else null.
            println("== window ${window.layoutParams?.let { (it as? android.view.WindowManager.LayoutParams)?.title }}")
            print(window, 0)
        }
    }

    private fun print(view: View, depth: Int) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Ids without a resource entry print no name instead of failing.
        val id = if (view.id > 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val focus = (if (view.isFocused) " [focused]" else "") + if ((view as? android.widget.Checkable)?.isChecked == true) " [checked]" else ""
        // The URI an ExoPlayer view is playing, when it has one.
        val media = (view as? com.google.android.exoplayer2.ui.StyledPlayerView)?.player?.currentMediaItem?.localConfiguration?.uri?.let { " plays $it" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text + focus + media)
        // Compose content has no child views, so its unmerged semantics tree is printed instead.
        if (view is ViewRootForTest) printSemantics(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    private fun printSemantics(node: SemanticsNode, depth: Int) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString()
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        listOfNotNull(text, description).forEach { println("  ".repeat(depth) + "compose \"$it\"") }
        node.children.forEach { printSemantics(it, depth + 1) }
    }
}

package com.solsanor.iptv

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.settings.ui.ValueItem
import com.solsanor.iptv.scenes.settings.SubtitleLanguageChangeHandler
import com.studioapp.nextv.ryzeenflix.R
import di.injection
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.PlaylistContent
import keybindings.KeyAction
import keybindings.KeyBinding
import kotlinx.coroutines.runBlocking
import model.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import player.DisplayModeController
import android.view.Display
import org.robolectric.shadows.ShadowDisplayManager
import preferences.LiveTvPreferences
import kotlin.time.Duration.Companion.milliseconds

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    // The left text of the settings row that has the focus
    private fun focusedRow(): String? = Host.topWindow().findFocus()?.findViewById<TextView>(R.id.leftText)?.text?.toString()

    private fun focusedValue(): String? = Host.topWindow().findFocus()?.findViewById<TextView>(R.id.rightText)?.text?.toString()

    // Down the list to the row of that title
    private fun goDownTo(title: String) {
        repeat(40) { if (focusedRow() != title) Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(title, focusedRow())
    }

    // From Home, the menu's Settings entry opens the settings dialog on its root list
    private fun openSettings(activity: LegacyActivity) {
        repeat(5) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(R.id.settings, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("settings", activity.navHostFragment.navController.currentDestination?.route)
        assertTrue(Host.runUntil { focusedRow() != null })
    }

    private fun title(): String = Host.topWindow().findViewById<TextView>(R.id.title)!!.text.toString()

    // J22: Settings from the menu, the live TV interface page, a toggle stored where the live TV reads it, shown again after a restart
    @Test
    fun aToggleSetInSettingsIsStoredAndShownAgain() {
        Host.addProfile()
        val activity = Host.start()
        openSettings(activity)
        // Unpaid: the NexTV+ row offers the upgrade, signed out: no account row
        assertEquals("NexTV+", focusedRow())
        goDownTo("Live TV")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("Live tv interface", title())
        assertEquals("Channels and groups", focusedRow())
        assertEquals("Horizontal", focusedValue())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { focusedValue() == "Vertical" })
        val preferences: LiveTvPreferences by injection.instance()
        assertTrue(preferences.hostPrefs.overlaysAsVertical)

        // Back to the root list, then the dialog closes
        Host.press(KeyEvent.KEYCODE_BACK)
        assertEquals("Settings", title())
        Host.press(KeyEvent.KEYCODE_BACK)
        assertEquals("home", activity.navHostFragment.navController.currentDestination?.route)

        // Another start of the app reads it back
        activity.finish()
        val again = Host.start()
        assertTrue(LiveTvPreferences(again).hostPrefs.overlaysAsVertical)
        openSettings(again)
        goDownTo("Live TV")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("Vertical", focusedValue())
    }

    // The categories page of a playlist hides a category; Back stores it with the playlist, and the tabs' list leaves it out
    @Test
    fun aCategoryHiddenInSettingsLeavesTheTabs() {
        val profile = Host.addProfile()
        val store: ContentStore by injection.instance()
        store.save(profile, PlaylistContent(categories = listOf(
            Category(1, "News", Category.Type.Live), Category(2, "Sports", Category.Type.Live), Category(3, "Drama", Category.Type.Movies))))
        val activity = Host.start()
        openSettings(activity)
        goDownTo(profile.name!!)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("My playlist", title())
        assertEquals("Live TV", focusedRow())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        goDownTo("Sports")
        assertTrue(Host.topWindow().findFocus()!!.findViewById<View>(R.id.arrow)!!.visibility == View.VISIBLE)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findFocus()?.findViewById<View>(R.id.arrow)?.visibility == View.GONE })
        Host.press(KeyEvent.KEYCODE_BACK)
        assertTrue(Host.runUntil { title() == "My playlist" })

        val categories: CategoriesResolver by injection.instance()
        val shown = runBlocking { categories.getCategories(Category.Type.Live, profile, false) }
        assertEquals(listOf("News"), shown.map { it.name })
        assertTrue(store.load(profile).categories.single { it.id == 2L }.hidden)
    }

    // Values the pages write under their names are what the players and the live TV read from the store, after a restart too
    @Test
    fun valuesWrittenByThePagesAreReadUnderTheSameNames() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val page = LiveTvPreferences(context)
        page.updateHost { copy(zapHostDelay = 250.milliseconds, keyBindings = keyBindings.with(KeyAction.ChannelUp, KeyBinding(KeyEvent.KEYCODE_DPAD_UP, true))) }
        page.liveTvPlayer.showBufferingLoader = false
        SubtitleLanguageChangeHandler(page)(ValueItem("fr"))
        page.vodPlayer.updateAutoFrameRate { copy(enabled = true) }

        val reader = LiveTvPreferences(context)
        assertEquals(250.milliseconds, reader.hostPrefs.zapHostDelay)
        assertEquals(KeyBinding(KeyEvent.KEYCODE_DPAD_UP, true), reader.hostPrefs.keyBindings[KeyAction.ChannelUp])
        assertEquals(KeyBinding(KeyEvent.KEYCODE_DPAD_DOWN, false), reader.hostPrefs.keyBindings[KeyAction.ChannelDown])
        assertFalse(reader.liveTvPlayer.showBufferingLoader)
        assertTrue(reader.vodPlayer.showBufferingLoader)
        assertEquals("fr", reader.liveTvPlayer.subtitleLanguage)
        // The AFR page's switch is what the VOD player page shows on its AFR link, not the live player's
        assertTrue(reader.vodPlayer.autoFrameRate().enabled)
        assertFalse(reader.liveTvPlayer.autoFrameRate().enabled)
    }

    // J6: the start keeps the display's original mode; a mode chosen under App framerate moves the window to it, Auto brings the original back
    @Test
    fun appFramerateMovesTheDisplayModeAndAutoRestoresTheOriginal() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, Display.Mode(1, 1920, 1080, 60f), Display.Mode(2, 1920, 1080, 50f))
        Host.addProfile()
        val activity = Host.start()
        val original = DisplayModeController.originalModeId!!
        assertEquals(original, activity.window.attributes.preferredDisplayModeId)
        openSettings(activity)
        goDownTo("App framerate")
        assertEquals("Auto", focusedValue())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(2, activity.window.attributes.preferredDisplayModeId)
        assertEquals("1920x1080 50.0Hz", focusedValue())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(2) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("Auto", focusedValue())
        assertEquals(original, activity.window.attributes.preferredDisplayModeId)
    }
}

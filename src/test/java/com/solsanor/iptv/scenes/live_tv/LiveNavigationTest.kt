package com.solsanor.iptv.scenes.live_tv

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.solsanor.iptv.Host
import com.solsanor.iptv.LegacyActivity
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.studioapp.nextv.ryzeenflix.R
import di.injection
import keybindings.KeyAction
import keybindings.KeyBinding
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import navigation.NavRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import player.ExoPlayerController
import preferences.LiveTvPreferences
import stubs.XtreamServer
import java.io.File
import kotlin.time.Duration.Companion.seconds
import java.time.LocalDate
import java.time.LocalTime
import kotlin.time.Duration.Companion.minutes
import com.solsanor.iptv.ui.views.LiveTvSlider

// The navigation panels of the live player, opened by the key bound to them on the live TV interface page
@RunWith(RobolectricTestRunner::class)
class LiveNavigationTest {
    // The stand-in's catalogue: a copy a test may change
    private val data = File.createTempFile("xtream", ".json").apply { deleteOnExit(); writeText(File("stubs/data/xtream.json").readText()) }
    /**
     * The catalogue is a temporary copy, so a test that rewrites it leaves the shared
     * stubs/data/xtream.json as it is for the other tests.
     */
    private val server = XtreamServer(data).apply { start() }

    @After
    fun stop() = server.stop()

    private fun openLivePlayer(vertical: Boolean, action: KeyAction = KeyAction.ShowNavigation): LegacyActivity {
        // Cleared so the live time limit counts from this test's first stream, not from a stream
        // an earlier test in the same process started.
        ExoPlayerController.firstStreamAt = null
        Host.download(server.port)
        val preferences: LiveTvPreferences by injection.instance()
        runBlocking {
            preferences.updateLiveInterface {
                // The action under test is bound to LEFT, which is why every test opens its panel
                // with DPAD_LEFT.
                copy(keyBindings = keyBindings.with(action, KeyBinding(KeyEvent.KEYCODE_DPAD_LEFT, false)), overlaysAsVertical = vertical)
            }
        }
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, -1, -1, -1).route)
        Host.run()
        // BACK dismisses the hint shown on the first visit.
        Host.press(KeyEvent.KEYCODE_BACK)
        // Every test starts on stream 101, Aurora News, the first channel of News.
        assertTrue(Host.runUntil { activity.playing() == stream(101) })
        return activity
    }

    /**
     * Gives null while there is no single live fragment or no player yet, so a runUntil on it
     * waits instead of throwing.
     */
    private fun LegacyActivity.playing(): String? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<LiveTvFragment>().singleOrNull()?.playerManager?.player?.currentMediaItem
            ?.localConfiguration?.uri?.toString()

    private fun stream(id: Int) = "http://127.0.0.1:${server.port}/live/demo/demo/$id.ts"

    /**
     * Null when the row is absent or hidden, so "== null" means the panel is closed. Each child is
     * either a TextView or holds one with the id title; a child with neither fails the test.
     */
    private fun LegacyActivity.shown(id: Int): List<String>? = findViewById<View>(R.id.navigationContainer)!!.findViewById<ViewGroup>(id)
        ?.takeIf { it.isShown }?.children?.map { (it as? TextView ?: it.findViewById<TextView>(R.id.title))!!.text.toString() }?.toList()

    private fun focusedText(): String? = Host.topWindow().findFocus()?.let { it as? TextView ?: it.findViewById<TextView>(R.id.title) }?.text?.toString()

    // LEFT opens the panel on the playing channel's category; RIGHT goes to the next category, whose channels come
    // below; DOWN and RIGHT reach its second channel, OK plays it; the panel stays ("Hide channels on click" disabled)
    // until BACK
    @Test
    fun theHorizontalPanelListsTheCategoriesAndPlaysTheChannelChosen() {
        val activity = openLivePlayer(vertical = false)
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(Host.runUntil { activity.shown(R.id.channels) == listOf("Aurora News", "Metro 24") })
        // Only the last four entries are checked; "Recently watched" comes after the categories.
        assertEquals(listOf("News", "Sports", "Kids", "Recently watched"), activity.shown(R.id.categories)!!.takeLast(4))
        // Focus opens on the playing channel's category.
        assertEquals("News", focusedText())

        // In the horizontal panel, RIGHT moves across the categories.
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(Host.runUntil { activity.shown(R.id.channels) == listOf("Pitchside One", "Trackline Sports") })
        // DOWN leaves the categories for the channel row.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("Pitchside One", focusedText())
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("Trackline Sports", focusedText())
        // CENTER is OK. Focus staying on the channel shows that the panel did not close.
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.playing() == stream(202) })
        assertEquals("Trackline Sports", focusedText())
        Host.press(KeyEvent.KEYCODE_BACK)
        // BACK closes the whole panel, so the categories row is gone.
        assertTrue(Host.runUntil { activity.shown(R.id.categories) == null })
        // Zapping goes on in the channel's category
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // Stream 201 is the other Sports channel, so zapping follows the category of the channel
        // that was played.
        assertTrue(Host.runUntil { activity.playing() == stream(201) })
    }

    // The vertical panel, chosen on the same page: a category only looked at there leaves zapping in the playing
    // channel's category once BACK closes the panel
    @Test
    fun aCategoryOnlyBrowsedLeavesZappingInThePlayingChannelsCategory() {
        val activity = openLivePlayer(vertical = true)
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(Host.runUntil { activity.shown(R.id.channels) == listOf("Aurora News", "Metro 24") })
        // In the vertical panel, DOWN moves through the categories where RIGHT did in the
        // horizontal one.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(Host.runUntil { activity.shown(R.id.channels) == listOf("Pitchside One", "Trackline Sports") })
        Host.press(KeyEvent.KEYCODE_BACK)
        // The assertion passes only if the panel never shows again during the whole wait.
        assertFalse(Host.runUntil { activity.shown(R.id.categories) != null })
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        // 102 is Metro 24 in News. Zapping in Sports would have played another stream.
        assertTrue(Host.runUntil { activity.playing() == stream(102) })
    }

    /**
     * Gives an empty list, not null, when the row is absent or hidden, so its results compare
     * directly with lists.
     */
    private fun LegacyActivity.cards(container: Int, row: Int): List<View> = findViewById<View>(container)!!.findViewById<ViewGroup>(row)
        ?.takeIf { it.isShown }?.children?.toList().orEmpty()

    /**
     * Null when the view is absent or hidden.
     */
    private fun View.text(id: Int): String? = findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    // The timeline (its key bound on the same page) lists the channels watched, the latest first, each with its
    // programme on now from the server's EPG, its playlist's label and, for a replayable one, the replay mark;
    // choosing one zaps back to it
    @Test
    fun theTimelineRowsShowEachChannelsProgrammeNowAndZapToTheOneChosen() {
        val activity = openLivePlayer(vertical = false, action = KeyAction.ShowTimeLine)
        // Zapping to 102 leaves two channels in the history: Metro 24, then Aurora News.
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(Host.runUntil { activity.playing() == stream(102) })
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        // Each row of the outer grid holds its own grid of cards. Flattening them keeps the
        // on-screen order.
        val cards = { activity.cards(R.id.timeLineContainer, R.id.grid).flatMap { (it as? ViewGroup)?.findViewById<ViewGroup>(R.id.grid)?.children?.toList().orEmpty() } }
        assertTrue(Host.runUntil { cards().map { it.text(R.id.channelName) } == listOf("Metro 24", "Aurora News") })
        // The destructuring relies on the order asserted just above.
        val (metro, aurora) = cards()
        assertEquals("Local Voices", metro.text(R.id.currentEpg))
        assertEquals("Newsroom Live", aurora.text(R.id.currentEpg))
        // The profile label is the playlist's label, which here is the server's host.
        assertEquals("127.0.0.1", aurora.text(R.id.profile))
        assertFalse(metro.findViewById<View>(R.id.replayLogo)!!.isShown)
        assertTrue(aurora.findViewById<View>(R.id.replayLogo)!!.isShown)
        // The card is clicked as OK on it would
        aurora.performClick()
        assertTrue(Host.runUntil { activity.playing() == stream(101) })
    }

    // The timeline's first row: the channel, its programme now and the programme's hours around the slider, which has
    // the focus; LEFT then OK on it replays the programme from the point chosen, through the catch-up's timeshift
    @Test
    fun theTimelinesHeaderReplaysThePointChosenOnItsSlider() {
        val activity = openLivePlayer(vertical = false, action = KeyAction.ShowTimeLine)
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        // The header is the parent of the slider, and is null while the slider is missing or
        // hidden.
        val header = { activity.findViewById<View>(R.id.timeLineContainer)!!.findViewById<View>(R.id.slider)?.takeIf { it.isShown }?.parent as View? }
        assertTrue(Host.runUntil { header()?.text(R.id.subtitle) == "Newsroom Live" })
        // The hours are whole hours around now. At 23:40 the header reads "23:00" and "00:00",
        // since the end hour wraps with % 24.
        val hour = LocalTime.now().hour
        assertEquals(listOf("Aurora News", "News", "%02d:00".format(hour), "%02d:00".format((hour + 1) % 24)),
            listOf(R.id.title, R.id.category, R.id.sliderBeginHour, R.id.sliderEndHour).map { header()!!.text(it) })
        val slider = header()!!.findViewById<LiveTvSlider>(R.id.slider)!!
        assertTrue(slider.isFocused)
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // A 60-minute timeshift that starts at today's date and the current whole hour. At hour 9
        // the path ends in ":09-00/101.ts".
        assertTrue(Host.runUntil { activity.playing() == "${server.url}/timeshift/demo/demo/60/${LocalDate.now()}:%02d-00/101.ts".format(hour) })
        val liveTv = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<LiveTvFragment>().single().viewModel
        // The position is the slider's fraction of the programme's 60 minutes: a userValue of 0.5
        // gives 30 minutes.
        assertEquals(60.minutes * slider.userValue.toDouble(), liveTv.playTrigger.value!!.position)
    }

    // The channel grid panel lists the categories, then the channels watched, on a row of small cards; the one focused
    // lists its channels
    @Test
    fun theChannelGridsSmallCategoryCardsListTheFocusedCategorysChannels() {
        val activity = openLivePlayer(vertical = false, action = KeyAction.ShowGrid)
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        val names = { id: Int, text: Int -> activity.cards(R.id.channelsGridContainer, id).map { it.text(text) } }
        assertTrue(Host.runUntil { names(R.id.channels, R.id.title) == listOf("Aurora News", "Metro 24") })
        // Unlike the horizontal panel, the grid's category row holds these four entries only.
        assertEquals(listOf("News", "Sports", "Kids", "Recently watched"), names(R.id.categories, R.id.text))
        assertEquals("News", Host.topWindow().findFocus()?.text(R.id.text))
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("Sports", Host.topWindow().findFocus()?.text(R.id.text))
        assertTrue(Host.runUntil { names(R.id.channels, R.id.title) == listOf("Pitchside One", "Trackline Sports") })
    }

    // The live TV interface page: "Hide subcategories" leaves a category nested in another out of the panels, the
    // grid shows the sections ticked only, a channel chosen closes the panel "Hide channels on click" after, and the
    // top frame hides "Auto-hide the live interface" after it shows
    @Test
    fun theLiveTvInterfacePagesValuesChangeThePanelsAndTheTopFrame() {
        // Adds category 4, nested under category 1, with one channel. The file is written before
        // openLivePlayer downloads the playlist, so the new entries are part of it.
        val catalogue = Json.parseToJsonElement(data.readText()).jsonObject
        fun plus(key: String, item: String) = key to JsonArray(catalogue[key]!!.jsonArray + Json.parseToJsonElement(item))
        data.writeText(JsonObject(catalogue + plus("live_categories", """{"category_id": "4", "category_name": "Local", "parent_id": "1"}""") +
            plus("live_streams", """{"stream_id": 401, "name": "City Local", "category_id": "4"}""")).toString())
        val preferences: LiveTvPreferences by injection.instance()
        runBlocking {
            preferences.updateLiveInterface {
                // Recents are dropped from the grid, the panel closes 2 s after a choice, and the
                // top frame hides 2 s after it shows.
                copy(hideNestedGroups = true, gridSections = gridSections.copy(showRecentsSection = false), hideAfterSelection = 2.seconds, hideDelay = 2.seconds)
            }
        }
        val activity = openLivePlayer(vertical = false, action = KeyAction.ShowGrid)
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        val names = { id: Int, text: Int -> activity.cards(R.id.channelsGridContainer, id).map { it.text(text) } }
        assertTrue(Host.runUntil { names(R.id.channels, R.id.title) == listOf("Aurora News", "Metro 24") })
        // Both "Local" (nested) and "Recently watched" (unticked) are left out.
        assertEquals(listOf("News", "Sports", "Kids"), names(R.id.categories, R.id.text))

        // DOWN goes into the channels, RIGHT moves to Metro 24, and OK plays it.
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.playing() == stream(102) })
        // Right after the choice the panel is still open; it closes only once hideAfterSelection
        // has passed.
        assertTrue(names(R.id.categories, R.id.text).isNotEmpty())
        assertTrue(Host.runUntil { names(R.id.categories, R.id.text).isEmpty() })

        val topFrame = { activity.findViewById<View>(R.id.topFrameActions)?.isShown == true }
        // OK opens the top frame.
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { topFrame() })
        assertTrue(Host.runUntil { !topFrame() })
    }
}

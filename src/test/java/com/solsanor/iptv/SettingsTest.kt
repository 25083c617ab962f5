package com.solsanor.iptv

import android.content.Context
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.MimeTypes
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.solsanor.iptv.scenes.vod_player.VodPlayerFragment
import navigation.NavRoute
import com.solsanor.iptv.scenes.tabs.fragments.AuthFragment
import player.ExoPlayerController
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.settings.ui.ValueItem
import com.solsanor.iptv.scenes.settings.SubtitleLanguageChangeHandler
import com.studioapp.nextv.ryzeenflix.R
import di.injection
import fr.nextv.domain.resolvers.ChannelResolver
import fr.nextv.domain.entities.Channel
import app.main.coroutines.TrendingMoviesLoader
import com.solsanor.iptv.scenes.tabs.fragments.main.MainViewModel
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.PlaylistContent
import keybindings.KeyAction
import keybindings.KeyBinding
import kotlinx.coroutines.runBlocking
import model.Category
import com.solsanor.iptv.utils.premium.BillingStandIn
import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import core.AppConfig
import org.junit.Assert.assertEquals
import com.google.android.material.slider.Slider
import fr.nextv.domain.resolvers.ProfileResolver
import model.EpgSettings
import stubs.XtreamServer
import java.io.File
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import player.DisplayModeController
import android.view.Display
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.solsanor.iptv.utils.premium.PremiumManager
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
        // Stops pressing once the row is focused but never moves up. A row above the focus, or
        // more than 40 rows down, fails the check below.
        repeat(40) { if (focusedRow() != title) Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(title, focusedRow())
    }

    // From Home, the menu's Settings entry opens the settings dialog on its root list
    private fun openSettings(activity: LegacyActivity) {
        // Five Downs from Home's starting focus reach the menu's Settings entry. The dialog's
        // text, if one is open, is the failure message.
        repeat(5) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(message(), R.id.settings, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("settings", activity.navHostFragment.navController.currentDestination?.route)
        // The root list shows asynchronously, so this waits until a row has the focus.
        assertTrue(Host.runUntil { focusedRow() != null })
    }

    private fun title(): String = Host.topWindow().findViewById<TextView>(R.id.title)!!.text.toString()

    // Settings from the menu, the live TV interface page, a toggle stored where the live TV reads it, shown again after a restart
    @Test
    fun aToggleSetInSettingsIsStoredAndShownAgain() {
        Host.addProfile()
        val activity = Host.start()
        openSettings(activity)
        // Unpaid: the NexTV+ row offers the upgrade, signed out: no account row
        assertEquals("NexTV+", focusedRow())
        goDownTo("Live TV")
        // The header describes the row in focus
        assertEquals("How the live TV screen looks and reacts", Host.topWindow().findViewById<TextView>(R.id.desc)!!.text.toString())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("Live tv interface", title())
        assertEquals("Channels and groups", focusedRow())
        assertEquals("Horizontal", focusedValue())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { focusedValue() == "Vertical" })
        val preferences: LiveTvPreferences by injection.instance()
        assertTrue(preferences.liveInterface.overlaysAsVertical)

        // Back to the root list, then the dialog closes
        Host.press(KeyEvent.KEYCODE_BACK)
        assertEquals("Settings", title())
        Host.press(KeyEvent.KEYCODE_BACK)
        assertEquals("home", activity.navHostFragment.navController.currentDestination?.route)

        // Another start of the app reads it back
        activity.finish()
        val again = Host.start()
        // A new LiveTvPreferences on the second activity proves the toggle was stored, not kept in
        // memory.
        assertTrue(LiveTvPreferences(again).liveInterface.overlaysAsVertical)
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
        goDownTo("Live TV")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        goDownTo("Sports")
        assertTrue(Host.topWindow().findFocus()!!.findViewById<View>(R.id.arrow)!!.visibility == View.VISIBLE)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The arrow is the tick: shown while the category is listed, gone once it is hidden.
        assertTrue(Host.runUntil { Host.topWindow().findFocus()?.findViewById<View>(R.id.arrow)?.visibility == View.GONE })
        Host.press(KeyEvent.KEYCODE_BACK)
        assertTrue(Host.runUntil { title() == "My playlist" })

        val categories: CategoriesResolver by injection.instance()
        val shown = runBlocking { categories.getCategories(Category.Type.Live, profile, false) }
        assertEquals(listOf("News"), shown.map { it.name })
        // The hidden flag is stored with the playlist's category 2, and the tabs' list of live
        // categories leaves it out.
        assertTrue(store.load(profile).categories.single { it.id == 2L }.hidden)
    }

    // Values the pages write under their names are what the players and the live TV read from the store, after a restart too
    @Test
    fun valuesWrittenByThePagesAreReadUnderTheSameNames() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val page = LiveTvPreferences(context)
        page.updateLiveInterface { copy(zapDelay = 250.milliseconds, keyBindings = keyBindings.with(KeyAction.ChannelUp, KeyBinding(KeyEvent.KEYCODE_DPAD_UP, true))) }
        page.liveTvPlayer.showBufferingLoader = false
        // The handler is given the live TV page, so the subtitle language lands on the live
        // player.
        SubtitleLanguageChangeHandler(page)(ValueItem("fr"))
        page.vodPlayer.updateAutoFrameRate { copy(enabled = true) }

        // A second instance, so the values come from the store and not from the first instance's
        // memory.
        val reader = LiveTvPreferences(context)
        assertEquals(250.milliseconds, reader.liveInterface.zapDelay)
        assertEquals(KeyBinding(KeyEvent.KEYCODE_DPAD_UP, true), reader.liveInterface.keyBindings[KeyAction.ChannelUp])
        // Only ChannelUp was rebound. ChannelDown keeps its default binding.
        assertEquals(KeyBinding(KeyEvent.KEYCODE_DPAD_DOWN, false), reader.liveInterface.keyBindings[KeyAction.ChannelDown])
        assertFalse(reader.liveTvPlayer.showBufferingLoader)
        // Turning the loader off for the live player leaves the VOD player's own setting on.
        assertTrue(reader.vodPlayer.showBufferingLoader)
        assertEquals("fr", reader.liveTvPlayer.subtitleLanguage)
        // The AFR page's switch is what the VOD player page shows on its AFR link, not the live player's
        assertTrue(reader.vodPlayer.autoFrameRate().enabled)
        assertFalse(reader.liveTvPlayer.autoFrameRate().enabled)
    }

    // The history page clears the channels the tabs list as recently watched; the home interface page's trending
    // toggle is stored and the home tab's trending row left out
    @Test
    fun theHistoryAndHomeInterfacePagesChangeWhatTheTabsRead() {
        val profile = Host.addProfile()
        val store: ContentStore by injection.instance()
        val channels: ChannelResolver by injection.instance()
        store.save(profile, PlaylistContent(channels = listOf(Channel(1, "Aurora News", 1, profile.id, 1))))
        runBlocking { channels.markWatched(channels.fetchChannel(1)!!) }
        val activity = Host.start()
        openSettings(activity)
        goDownTo("History")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("History", title())
        assertEquals("Clear history", focusedRow())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Clearing runs off the key press, so the recent list is polled until it is empty.
        assertTrue(Host.runUntil { runBlocking { channels.recentlyWatched() }.isEmpty() })

        Host.press(KeyEvent.KEYCODE_BACK)
        goDownTo("Home")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("Home interface", title())
        assertEquals("Trending movies", focusedRow())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { !LiveTvPreferences(activity).home.trendingMovies })
        assertTrue(LiveTvPreferences(activity).home.trendingSeries)
        // With the trending movies toggle off, the home tab's trending row loads nothing and gives
        // null. Trending series stays on.
        assertEquals(null, runBlocking { TrendingMoviesLoader(MainViewModel())(this) })
    }

    // The start keeps the display's original mode; a mode chosen under App framerate moves the window to it, Auto brings the original back
    @Test
    fun appFramerateMovesTheDisplayModeAndAutoRestoresTheOriginal() {
        // Two 1080p modes that differ only in refresh rate: id 1 at 60 Hz and id 2 at 50 Hz. The
        // assertions on preferredDisplayModeId use these ids.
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

    // The VOD and live TV player pages' values are the players' own: languages, buffer, tunnelling, passthrough and
    // the seek step and auto frame rate of the VOD player; each player takes its own page's
    @Test
    fun thePlayerPagesSetThePlayers() {
        val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, Display.Mode(1, 1920, 1080, 60f), Display.Mode(2, 1920, 1080, 50f))
        // A receiver that takes AC-3 as is, through HDMI
        ApplicationProvider.getApplicationContext<Context>().sendStickyBroadcast(Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG)
            .putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1).putExtra(AudioManager.EXTRA_ENCODINGS, intArrayOf(AudioFormat.ENCODING_AC3)))
        Host.download(server.port)
        val activity = Host.start()
        openSettings(activity)
        goDownTo("VOD")
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        // The settings list has two rows titled "VOD". The first is passed over with one Down, and
        // the second opens the player page.
        goDownTo("VOD")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Each choice list opens on its first value: audio in French, subtitles in English, 30 s steps, 16 MB
        fun choose(row: String, downs: Int) {
            goDownTo(row)
            Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
            repeat(downs) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
            Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        }
        choose("Audio language", 2)
        assertEquals("French", focusedValue())
        choose("Subtitle language", 1)
        choose("Fast forward duration", 3)
        goDownTo("Auto framerate (AFR)")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Auto frame rate on, at twice the video's frame rate
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        goDownTo("Double frame rate")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        Host.press(KeyEvent.KEYCODE_BACK)
        choose("Buffer size", 1)
        goDownTo("Tunneling")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        goDownTo("Audio passthrough")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // The live TV player's page: subtitles in French
        Host.press(KeyEvent.KEYCODE_BACK)
        // The live TV player's row sits just above the VOD player's, one Up from where Back leaves
        // the focus.
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals("Live TV", focusedRow())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        choose("Subtitle language", 2)
        repeat(2) { Host.press(KeyEvent.KEYCODE_BACK) }
        assertEquals("home", route(activity))

        val controller = activity.navHostFragment.navController
        fun fragment() = activity.navHostFragment.childFragmentManager.fragments.single()
        controller.navigate(NavRoute.VodPlayer(Category.Type.Movies, 1001, false).route)
        Host.run()
        // The controller is read from the fragment's private "player" field, so renaming that
        // field breaks the test.
        val vod = (VodPlayerFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(fragment()) as ExoPlayerController).player
        assertTrue(Host.runUntil { vod.isPlaying })
        assertEquals(listOf("fr"), vod.trackSelectionParameters.preferredAudioLanguages)
        assertEquals(listOf("en"), vod.trackSelectionParameters.preferredTextLanguages)
        assertTrue((vod.trackSelector as DefaultTrackSelector).parameters.tunnelingEnabled)
        // 16 shl 20 = 16 × 1,048,576 = 16,777,216 bytes. This is the 16 MB choice, one step down
        // the buffer list.
        assertEquals(16 shl 20, vod.targetBufferBytes())
        assertTrue(vod.takesAc3AsIs())
        vod.pause()
        val at = vod.currentPosition
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // The VOD page's seek step of 30 s is 30,000 ms. The player is paused first so playback
        // doesn't move the position between the read and the check.
        assertEquals(at + 30_000, vod.currentPosition)
        // A 25 fps video plays: the display goes to 50 Hz; leaving the player brings the original mode back
        (fragment() as VodPlayerFragment).viewModel.playerState.tracks.value = Tracks(listOf(Tracks.Group(
            TrackGroup(Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setFrameRate(25f).setWidth(1920).setHeight(1080).build()),
            false, intArrayOf(C.FORMAT_HANDLED), booleanArrayOf(true))))
        assertTrue(Host.runUntil { activity.window.attributes.preferredDisplayModeId == 2 })
        Host.press(KeyEvent.KEYCODE_BACK)
        assertEquals(DisplayModeController.originalModeId, activity.window.attributes.preferredDisplayModeId)

        controller.navigate("live_player?resumeLatestChannel=true&channelId=-1&categoryId=-1&profileId=-1")
        Host.run()
        val live = (fragment() as LiveTvFragment).playerManager!!.player
        assertEquals(listOf("fr"), live.trackSelectionParameters.preferredTextLanguages)
        // Only the VOD page chose an audio language, so the live player has none. Each player
        // takes its own page's values.
        assertEquals(emptyList<String>(), live.trackSelectionParameters.preferredAudioLanguages)
        assertFalse((live.trackSelector as DefaultTrackSelector).parameters.tunnelingEnabled)
        assertFalse(live.takesAc3AsIs())
        server.stop()
    }

    // The buffer the player's load control keeps, in bytes, once the stream's tracks are chosen
    private fun ExoPlayer.targetBufferBytes() =
        listOf("internalPlayer", "loadControl", "targetBufferBytes").fold<String, Any>(this) { o, name -> o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)!! } as Int

    // Whether the player's audio renderer takes 5.1 AC-3 as is (no decoder here: only passthrough takes it)
    private fun ExoPlayer.takesAc3AsIs() = (0 until rendererCount).first { getRendererType(it) == C.TRACK_TYPE_AUDIO }.let {
        RendererCapabilities.getFormatSupport(getRenderer(it).capabilities.supportsFormat(
            Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AC3).setChannelCount(6).setSampleRate(48_000).build())) == C.FORMAT_HANDLED
    }

    private fun message(): String? = Host.topWindow().findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun route(activity: LegacyActivity) = activity.navHostFragment.navController.currentDestination?.route

    // Down the screen to the view of that id
    private fun focusDownTo(id: Int) {
        // Same as goDownTo, but by view id and within 10 presses.
        repeat(10) { if (Host.focusedId() != id) Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(id, Host.focusedId())
    }

    // The menu's account entry opens the sign-in screen; with no sign-in service each way of signing in is refused
    @Test
    fun eachSignInOfTheAccountScreenIsRefused() {
        Host.addProfile()
        val activity = Host.start()
        // Two Ups from Home's starting focus reach the menu's account entry.
        repeat(2) { Host.press(KeyEvent.KEYCODE_DPAD_UP) }
        assertEquals(R.id.account, Host.focusedId())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("account", route(activity))

        // No service menu to open: the e-mail form's sign-in is sent, and refused with the screen's error
        focusDownTo(R.id.signIn)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { message() == "An error occurred: no sign-in service on this device" })
        Host.press(KeyEvent.KEYCODE_BACK)
        // The refusal ends the loading; back from another screen, a new attempt is refused with the message again
        val auth = { activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<AuthFragment>().single() }
        // The refusal must enable the view again, or focusDownTo below could not reach the button.
        assertTrue(auth().requireView().isEnabled)
        // Going to another screen and back rebuilds the sign-in view. The second attempt shows the
        // error is given again, not only the first time.
        activity.navHostFragment.navController.navigate(NavRoute.About.route)
        Host.run()
        activity.navHostFragment.navController.popBackStack()
        Host.run()
        focusDownTo(R.id.signIn)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { message() == "An error occurred: no sign-in service on this device" })
        Host.press(KeyEvent.KEYCODE_BACK)

        // Google: the web sign-in page is never answered; its back button closes it
        focusDownTo(R.id.google)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(R.id.dialogText)?.text == "Sign in with Google" })
        Host.topWindow().findViewById<Button>(R.id.toolbar)!!.performClick()
        Host.run()

        // Apple: the dialog sends the user to the companion app
        focusDownTo(R.id.apple)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil {
            Host.topWindow().findViewById<TextView>(R.id.dialogText)?.text == "Sign in from the NexTV companion app on your phone."
        })
        Host.press(KeyEvent.KEYCODE_BACK)
        assertEquals("account", route(activity))
    }

    // Signed out, the cloud sync page asks for the sign-in before it syncs, and leads to the account screen
    @Test
    fun cloudSyncAsksForTheSignIn() {
        Host.addProfile()
        val activity = Host.start()
        openSettings(activity)
        goDownTo("Cloud sync")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("Cloud sync", title())
        goDownTo("Sync now")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { message() == "You must be logged in" })
        // button1 is the dialog's positive button, which leads to the account screen.
        Host.topWindow().findViewById<Button>(android.R.id.button1)!!.performClick()
        assertTrue(Host.runUntil { route(activity) == "account" })
    }

    private fun installedFromThePlayStore() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE).edit().putString("store", "Google").commit()

    // From the Play Store, restore purchases asks the store again, which has nothing to restore
    @Test
    fun restorePurchasesHasNothingToRestore() {
        // commit() writes synchronously, so the store value is on disk before the app starts.
        installedFromThePlayStore()
        Host.addProfile()
        val activity = Host.start()
        openSettings(activity)
        // Installed from the Play Store, Restore purchases is the first row, with the premium row
        // just below.
        assertEquals("Restore purchases", focusedRow())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { message() == "No purchase to restore." })
        Host.press(KeyEvent.KEYCODE_BACK)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals("NexTV+", focusedRow())
    }

    // The premium row for each answer of the store, and what choosing it does
    @Test
    fun thePremiumRowFollowsTheStoresAnswer() {
        Host.addProfile()
        val activity = Host.start()
        val billing: BillingStandIn by injection.instance()
        val expected = mapOf(
            AuthorizationStatus.NotAuthorized to ("NexTV+" to "The Play Store is not available on this device."),
            AuthorizationStatus.DeviceNotAuthorized to ("NexTV+" to "Your account has StreamBox+ entitlement but this device is not allowed to use it.\nYou can grant 5 devices max\nPlease visit https://companion.streambox.example to manage your devices"),
            AuthorizationStatus.DeviceAuthorized to ("NexTV+ enabled" to null),
        )
        expected.forEach { (authorization, row) ->
            billing.authorization = authorization
            openSettings(activity)
            assertEquals(row.first, focusedRow())
            Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
            assertEquals(row.second, message())
            // An authorized device shows no dialog, so only the Back that closes the settings is
            // needed.
            if (row.second != null) Host.press(KeyEvent.KEYCODE_BACK)
            Host.press(KeyEvent.KEYCODE_BACK)
            assertEquals("home", route(activity))
        }
    }

    private fun stored(profile: model.Profile): model.Profile = runBlocking {
        val profiles: ProfileResolver by injection.instance()
        profiles.getProfiles().single { it.uuid == profile.uuid }
    }

    // From Home, the settings page of the playlist
    private fun openPlaylist(profile: model.Profile): LegacyActivity {
        val activity = Host.start()
        openSettings(activity)
        goDownTo(profile.name!!)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("My playlist", title())
        return activity
    }

    // The texts of the top window's Compose content, in order
    private fun composeTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // Walks the unmerged tree, so each Text node gives its own lines in order instead of
            // being merged into its parent.
            node.config.getOrNull(SemanticsProperties.Text)?.let { line -> texts += line.map { it.text } }
            node.children.forEach { walk(it) }
        }
        fun find(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(Host.topWindow())
        return texts
    }

    // The playlist's details show the server masked; the port edited there is stored and the next sync goes to it:
    // the refresh screen loads the server's changed data, each content type's count shown as it is loaded
    @Test
    fun anAccountEditOfThePlaylistIsUsedBySyncNow() = served { server, data ->
        val profile = Host.addProfile()
        openPlaylist(profile)
        goDownTo("Information")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        goDownTo("**********")
        repeat(2) { Host.press(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals("*****", focusedRow())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(R.id.editText)?.text.toString() == "8090" })
        Host.topWindow().findViewById<TextView>(R.id.editText)!!.text = server.port.toString()
        Host.topWindow().findViewById<Button>(android.R.id.button1)!!.performClick()
        // The sync below can only reach the server if this port was stored with the account.
        assertTrue(Host.runUntil { stored(profile).account!!.server.port == server.port })

        Host.press(KeyEvent.KEYCODE_BACK)
        assertEquals("My playlist", title())
        addChannel(data)
        goDownTo("Sync now")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { composeTexts().firstOrNull() == "Content download" })
        // The first two texts are the screen's header. Before Start, only the content types are
        // listed, with no counts.
        assertEquals(listOf("Live TV", "Movies", "Series", "EPG", "Start"), composeTexts().drop(2))
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { composeTexts().last() == "Back" })
        // The server's 6 channels plus the one from addChannel give 7. The others are the stub
        // data's counts, unchanged.
        assertEquals(listOf("Live TV", "7", "Movies", "5", "Series", "3", "EPG", "41", "Back"), composeTexts().drop(2))
        val store: ContentStore by injection.instance()
        assertEquals(7, store.load(stored(profile)).channels.size)
        // Back closes the screen on the playlist's page
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { composeTexts().isEmpty() && title() == "My playlist" })
    }

    // The refresh interval is one of 2 hours to 7 days; the one picked is stored with the playlist
    @Test
    fun theRefreshIntervalPickedIsStored() {
        val profile = Host.addProfile()
        openPlaylist(profile)
        goDownTo("Refresh interval")
        // A new playlist's interval is one day, and the choices start at 2 hours.
        assertEquals("1d", focusedValue())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { title() == "Refresh interval" })
        assertEquals("2h", focusedRow())
        goDownTo("7d")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // 7 days is the last choice in the list.
        assertTrue(Host.runUntil { stored(profile).refreshInterval == 7.days })
        assertTrue(Host.runUntil { title() == "My playlist" })
    }

    // The time offset runs from -24 h to +24 h in quarter hours, the slider on the playlist's own; Submit stores the one chosen
    @Test
    fun theTimeOffsetIsChosenInQuarterHours() {
        val profile = Host.addProfile()
        runBlocking {
            val profiles: ProfileResolver by injection.instance()
            profiles.update(profile.copy(epgSettings = EpgSettings(timeOffset = 90.minutes)))
        }
        openPlaylist(profile)
        goDownTo("Time offset")
        assertEquals("1h 30m", focusedValue())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { Host.topWindow().findViewById<Slider>(R.id.slider) != null })
        val slider = Host.topWindow().findViewById<Slider>(R.id.slider)!!
        // Quarter-hour steps from -24 h to +24 h: 48 h × 4 = 192 steps. Step 0 stands for -24 h.
        assertEquals(192f, slider.valueTo)
        // 90 minutes: (24 h + 1 h 30 m) / 15 m = 1530 / 15 = 102.
        assertEquals(102f, slider.value)
        // Step 0 is the lowest end, -24 h, which the row then shows in days as "-1d".
        slider.value = 0f
        Host.topWindow().findViewById<Button>(android.R.id.button1)!!.performClick()
        assertTrue(Host.runUntil { stored(profile).epgSettings.timeOffset == (-24).hours })
        assertTrue(Host.runUntil { focusedValue() == "-1d" })
    }

    // The stand-in on a copy of its data, which the test may change
    private fun served(block: (XtreamServer, File) -> Unit) {
        // A temporary copy, so addChannel never touches the shared stub data that other tests
        // read.
        val data = File.createTempFile("xtream", ".json").apply { deleteOnExit() }
        File("stubs/data/xtream.json").copyTo(data, overwrite = true)
        val server = XtreamServer(data).apply { start() }
        try {
            block(server, data)
        } finally {
            server.stop()
        }
    }

    // A channel more on the server
    private fun addChannel(data: File) =
        data.writeText(data.readText().replace("\"live_streams\": [", "\"live_streams\": [\n    {\"stream_id\": 103, \"name\": \"Harbour TV\", \"category_id\": \"1\"},"))

    /**
     * Reads the playlist's channels from the store each time, so counts after a refresh are
     * current.
     */
    private fun channels(profile: model.Profile) = store.load(profile).channels

    private val store: ContentStore by injection.instance()

    // "Refresh all playlists" loads each playlist again from its server and says what each one holds now
    @Test
    fun refreshAllPlaylistsLoadsEachOneAgain() = served { server, data ->
        val first = Host.download(server.port)
        val second = Host.download(server.port, "alice", "secret")
        addChannel(data)
        openSettings(Host.start())
        goDownTo("Refresh all playlists")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { message() != null })
        // Both playlists come from the same server after addChannel, so each line shows 7
        // channels. There is one line per playlist.
        assertEquals("127.0.0.1: Live TV: 7, Movies: 5, Series: 3\n127.0.0.1: Live TV: 7, Movies: 5, Series: 3", message())
        assertEquals(listOf(7, 7), listOf(channels(first).size, channels(second).size))
    }

    // While the app shows, a playlist is loaded again once its refresh interval has passed since its last refresh
    @Test
    fun aPlaylistIsRefreshedOnceItsIntervalHasPassed() = served { server, data ->
        val profile = Host.download(server.port)
        runBlocking {
            val profiles: ProfileResolver by injection.instance()
            profiles.update(profile.copy(refreshInterval = 2.hours))
        }
        Host.start()
        addChannel(data)
        // The refresh interval is 120 minutes. After 119 minutes of main-looper time the playlist
        // must not have been loaded again, so it still holds the 6 channels it had before
        // addChannel.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(119))
        Host.run()
        assertEquals(6, channels(profile).size)
        // The 120th minute passes, and the refresh picks up the added channel: 6 + 1 = 7.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1))
        assertTrue(Host.runUntil { channels(profile).size == 7 })
    }

    private fun LegacyActivity.playing(): String? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<LiveTvFragment>().singleOrNull()?.playerManager?.player
            ?.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    // A channel unticked under Filter channels is gone from the Live TV tab's category and from the zapping
    @Test
    fun aChannelUntickedUnderFilterChannelsLeavesTheLiveTvLists() = served { server, _ ->
        val profile = Host.download(server.port)
        val settings = openPlaylist(profile)
        goDownTo("Filter channels")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("Filter channels", title())
        assertEquals("News", focusedRow())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        goDownTo("Metro 24")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        // Metro 24 is channel 102 of the stub data. Unticking it marks it hidden in the store.
        assertTrue(Host.runUntil { channels(profile).single { it.id == 102L }.hidden })
        assertTrue(Host.runUntil { Host.topWindow().findFocus()?.findViewById<View>(R.id.arrow)?.visibility == View.GONE })

        // A new start, so the Live TV tab reads the lists again from the store.
        settings.finish()
        val activity = Host.start()
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { activity.findViewById<View>(R.id.grid)?.texts()?.isNotEmpty() == true })
        // Only Aurora News and its number are left in the News category.
        assertEquals(listOf("Aurora News", "1"), activity.findViewById<View>(R.id.grid)!!.texts())
        activity.navHostFragment.navController.navigate(NavRoute.LivePlayer(false, 101, 1, -1).route)
        Host.run()
        Host.press(KeyEvent.KEYCODE_BACK)
        assertTrue(Host.runUntil { activity.playing()?.endsWith("/101.ts") == true })
        // Metro 24 came next in News
        Host.press(KeyEvent.KEYCODE_DPAD_UP)
        Host.run()
        // With Metro 24 hidden, Up does not reach it, and the stream stays channel 101's.
        assertTrue(activity.playing()!!.endsWith("/101.ts"))
    }

    // The programmes of the channel's EPG, opened from a new start of the app
    private fun guide(channelId: Long): List<String> {
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(NavRoute.ChannelEpg(channelId).route)
        // Looked up again on each call, since the fragment and its grid may not exist yet or may
        // be replaced. takeIf keeps only a grid that is shown.
        val grid = {
            activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<ui.epg.ChannelEpgFragment>().singleOrNull()
                ?.view?.findViewById<ViewGroup>(R.id.grid)?.takeIf { it.isShown }
        }
        assertTrue(Host.runUntil { (grid()?.childCount ?: 0) > 0 })
        // The activity is finished once the titles are read, so each call starts the app afresh.
        return (0 until grid()!!.childCount).map { grid()!!.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
            .also { activity.finish() }
    }

    // With "Use custom URL" on, the guide comes gzipped from the playlist's own XMLTV address
    @Test
    fun theGuideComesFromTheCustomXmltvUrl() = served { server, _ ->
        val guide = File.createTempFile("xmltv", ".json").apply { deleteOnExit() }
        // The guide server's data differs from the playlist server's by one programme title.
        // Seeing "Harbour Live" proves the guide came from the custom URL.
        guide.writeText(File("stubs/data/xtream.json").readText().replace("Newsroom Live", "Harbour Live"))
        val xmltv = XtreamServer(guide).apply { start() }
        try {
            val profile = Host.download(server.port)
            val settings = openPlaylist(profile)
            goDownTo("Use a custom URL")
            Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
            goDownTo("EPG URL")
            Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
            assertTrue(Host.runUntil { Host.topWindow().findViewById<TextView>(R.id.editText) != null })
            Host.topWindow().findViewById<TextView>(R.id.editText)!!.text = "${xmltv.url}/xmltv.php?username=demo&password=demo"
            Host.topWindow().findViewById<Button>(android.R.id.button1)!!.performClick()
            assertTrue(Host.runUntil { stored(profile).epgSettings.customUrl != null })
            goDownTo("Gzip")
            Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
            assertTrue(Host.runUntil { stored(profile).epgSettings.run { useCustomUrl && gzip } })
            settings.finish()

            assertTrue("Harbour Live" in guide(101))
            assertTrue(xmltv.requests.any { it == "GET /xmltv.php?username=demo&password=demo gzip" })
        } finally {
            xmltv.stop()
        }
    }

    // After "Clear history", the guide shows no programme that ended before; the guide is the current playlist's
    // when another one of the server has the same channels
    @Test
    fun clearHistoryDropsTheEarlierProgrammes() = served { server, _ ->
        val other = Host.download(server.port, "alice", "secret")
        runBlocking {
            val profiles: ProfileResolver by injection.instance()
            // The playlists are found by name, and both would otherwise have the same one.
            profiles.update(other.copy(name = "Alice"))
        }
        val profile = Host.download(server.port)
        // Before the clear, an earlier programme is still listed.
        assertTrue("Market Watch" in guide(101))
        val settings = openPlaylist(profile)
        goDownTo("Clear history")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { stored(profile).epgSettings.historyClearedAt != null })
        settings.finish()
        // After the clear, the guide starts with these programmes and none that ended before.
        assertEquals(listOf("Newsroom Live", "Weather Hour"), guide(101).take(2))
    }

    // From the Play Store, NexTV+ opens the store's offers; the store completes no purchase and the status stays unpaid
    @Test
    fun anOfferChosenIsNotBought() {
        installedFromThePlayStore()
        Host.addProfile()
        openSettings(Host.start())
        goDownTo("NexTV+")
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("NexTV+", title())
        assertEquals("NexTV+ 1 month", focusedRow())
        assertEquals("2.99 €", focusedValue())
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(Host.runUntil { message() == "The store did not complete the purchase." })
        val premium: PremiumManager by injection.instance()
        // The failed purchase leaves the status unpaid.
        assertEquals(AuthorizationStatus.NotAuthorized, runBlocking { premium.getUserStatus() }.authorization)
    }
}

package com.solsanor.iptv.scenes.vod

import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.util.MimeTypes
import com.solsanor.iptv.Host
import com.solsanor.iptv.LegacyActivity
import com.solsanor.iptv.scenes.vod_player.VodPlayerFragment
import com.solsanor.iptv.ui.views.VodPlayerSlider
import com.studioapp.nextv.ryzeenflix.R
import model.Category
import navigation.NavRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.XtreamServer
import java.io.File
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize
import di.inject
import fr.nextv.domain.resolvers.EpgResolver
import kotlinx.coroutines.runBlocking

// The VOD player plays the movie or episode from the playlist's server, seeks with the D-pad, goes to the next episode
@RunWith(RobolectricTestRunner::class)
class VodPlayerTest {
    /**
     * The catalogue file is read directly, since these tests never edit it.
     */
    private val server = XtreamServer(File("stubs/data/xtream.json")).apply { start() }

    @After
    fun stop() = server.stop()

    /**
     * Host.run lets the navigation finish, so the fragment exists before player() looks for it.
     */
    private fun open(route: NavRoute): LegacyActivity {
        Host.download(server.port)
        val activity = Host.start()
        activity.navHostFragment.navController.navigate(route.route)
        Host.run()
        return activity
    }

    /**
     * single() fails the test unless the nav host holds exactly one fragment.
     */
    private fun LegacyActivity.fragment() = navHostFragment.childFragmentManager.fragments.single() as VodPlayerFragment

    /**
     * Reads the private "player" field by reflection. Renaming the field or changing its type
     * breaks this helper.
     */
    private fun LegacyActivity.player(): Player = fragment().let { f ->
        VodPlayerFragment::class.java.getDeclaredField("player").apply { isAccessible = true }.get(f) as player.ExoPlayerController
    }.player

    /**
     * A null URI gives the text "null", so a missing media item fails the comparison instead of
     * throwing.
     */
    private fun Player.url() = currentMediaItem?.localConfiguration?.uri.toString()

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Both event times are 0, so two such releases are 0 ms apart, inside the 400 ms window.
     */
    private fun release(code: Int) = KeyEvent(0, 0, KeyEvent.ACTION_UP, code, 0)

    @Test
    fun playAMovieSeekWithTheDpadAndResumeWhereLeft() {
        val activity = open(NavRoute.VodPlayer(Category.Type.Movies, 1002, false))
        val player = activity.player()
        assertTrue(Host.runUntil { player.url() == "http://127.0.0.1:${server.port}/movie/demo/demo/1002.mkv" })
        // The stand-in's film plays (paused here, so that the positions are the seeks' alone)
        assertTrue(Host.runUntil { player.isPlaying })
        // With the player paused, the position changes only by seeks.
        player.pause()
        val start = player.currentPosition

        // Right seeks forward, left back, by the VOD player settings' steps (10 s each unless set); the controls stay hidden
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(start + 10_000L, player.currentPosition)
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        // Three RIGHTs and one LEFT: (3 − 1) × 10 s = 20,000 ms.
        assertEquals(start + 20_000L, player.currentPosition)
        assertFalse(activity.findViewById<View>(R.id.controlsLayout)!!.isShown)

        // Back leaves the player; the position is kept: the movie played again with playback resumes there
        Host.press(KeyEvent.KEYCODE_BACK)
        // The player was opened from home, so one BACK returns there.
        assertEquals("home", activity.navHostFragment.navController.currentDestination?.route)
        activity.navHostFragment.navController.navigate(NavRoute.VodPlayer(Category.Type.Movies, 1002, true).route)
        Host.run()
        val again = activity.player()
        assertTrue(Host.runUntil { again.url().endsWith("/1002.mkv") })
        // The resumed position may be up to 4 s past the point that was left.
        assertTrue(again.currentPosition in start + 20_000L..start + 24_000L)
    }

    // The server gone: the player's error shows in the information dialog, which "Got it" closes
    @Test
    fun anErrorShowsInTheInformationDialog() {
        Host.download(server.port)
        val activity = Host.start()
        // The server stops after the download but before the player opens, so the stream request
        // fails.
        server.stop()
        activity.navHostFragment.navController.navigate(NavRoute.VodPlayer(Category.Type.Movies, 1002, false).route)
        assertTrue(Host.runUntil { Host.topWindow().texts().any { it.startsWith("An error occurred: ") } })
        assertTrue("Got it" in Host.topWindow().texts())
        // button1 is the dialog's positive button, "Got it".
        Host.topWindow().findViewById<View>(android.R.id.button1)!!.performClick()
        Host.run()
        assertFalse(Host.topWindow().texts().any { it.startsWith("An error occurred: ") })
    }

    // The seek bar shows where the film plays out of its length, under the movie's title and details name; on the bar,
    // held RIGHT moves the point chosen (its time shows), CENTER seeks there, a LEFT press seeks to the point it moves to
    @Test
    fun theSeekBarFollowsTheFilmAndSeeksToThePointChosen() {
        val activity = open(NavRoute.VodPlayer(Category.Type.Movies, 1001, false))
        val player = activity.player()
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        // The stand-in's film lasts as long as the catalogue's movie: 6120 s
        assertTrue(Host.runUntil { player.isPlaying && text(R.id.sliderEnd) == "1:42:00" })
        assertEquals("The Lantern Keeper", text(R.id.subtitle))
        // Three seconds of playback make the position at least 2 s.
        Host.run(java.time.Duration.ofSeconds(3))
        player.pause()
        Host.run()
        val slider = activity.findViewById<VodPlayerSlider>(R.id.slider)!!
        assertTrue(player.currentPosition >= 2_000)
        // The slider's value is position / 6,120,000 ms, a fraction between 0 and 1.
        assertEquals(player.currentPosition / 6_120_000f, slider.externalValue, 0.0001f)
        // formatElapsedTime takes seconds, hence the division by 1000.
        assertEquals(DateUtils.formatElapsedTime(player.currentPosition / 1000), text(R.id.sliderBegin))

        // CENTER shows the controls, and DOWN moves focus to the slider.
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        Host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(slider.isFocused)
        val playing = player.currentPosition
        // Two DOWN events with no UP act as a held RIGHT.
        repeat(2) { Host.topWindow().viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        Host.run()
        fun chosen() = (6_120_000 * slider.userValue.toDouble()).toLong()
        // Two steps of 45,900 ms, each 0.75% of 6,120,000 ms, give 91,800 ms. The player does not
        // seek while the point is chosen.
        assertEquals(playing + 91_800.0, chosen().toDouble(), 1_000.0)
        assertEquals(DateUtils.formatElapsedTime(chosen() / 1000), text(R.id.sliderBegin))
        assertEquals(playing, player.currentPosition)
        // The bar hides while the film loads: CENTER once it shows again
        assertTrue(Host.runUntil { slider.isShown && slider.isFocused })
        // The target is read once the bar shows again, just before CENTER.
        val target = chosen()
        Host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(target.toDouble(), player.currentPosition.toDouble(), 1.0)
        Host.press(KeyEvent.KEYCODE_DPAD_LEFT)
        // LEFT seeks one step back from the target: playing + 91,800 − 45,900 = playing + 45,900.
        assertEquals(playing + 45_900.0, player.currentPosition.toDouble(), 1_000.0)
        assertTrue(slider.isFocused)
    }

    // A second press within 400 ms shows the controls instead of seeking again
    @Test
    fun aSecondPressWithin400msShowsTheControls() {
        val activity = open(NavRoute.VodPlayer(Category.Type.Movies, 1001, false))
        val player = activity.player()
        assertTrue(Host.runUntil { player.url().endsWith("/1001.mp4") && player.isPlaying })
        player.pause()
        val start = player.currentPosition
        // The first release seeks 10 s. The second, 0 ms later, shows the controls and does not
        // seek.
        activity.dispatchKeyEvent(release(KeyEvent.KEYCODE_DPAD_RIGHT))
        activity.dispatchKeyEvent(release(KeyEvent.KEYCODE_DPAD_RIGHT))
        Host.run()
        assertEquals(start + 10_000L, player.currentPosition)
        assertTrue(activity.findViewById<View>(R.id.controlsLayout)!!.isShown)
    }

    @Test
    fun nextEpisodeOfASeries() {
        // 501103 is the third and last episode of season 1.
        val activity = open(NavRoute.VodPlayer(Category.Type.Series, 501103, false))
        val player = activity.player()
        assertTrue(Host.runUntil { player.url() == "http://127.0.0.1:${server.port}/series/demo/demo/501103.mp4" })
        // The titles: the series' name over "SxEy - the episode's title"
        assertTrue(Host.runUntil { activity.findViewById<TextView>(R.id.subtitle)!!.text.toString() == "S1 E3 - Fogbound S01E03" })
        assertEquals("Fogbound", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        // The last episode of season 1: the next one is the first of season 2
        activity.findViewById<View>(R.id.seekButton)!!.performClick()
        assertTrue(Host.runUntil { player.url().endsWith("/501201.mp4") })
        // An episode played to its end: the next one plays (the VOD player page's "Next episode", on unless set off)
        activity.fragment().viewModel.playerState.onEnded()
        assertTrue(Host.runUntil { player.url().endsWith("/501202.mp4") })
        // The series' last episode has no next one
        activity.findViewById<View>(R.id.seekButton)!!.performClick()
        // Lets any switch happen before checking that the episode stayed 501202.
        Host.run()
        assertTrue(player.url().endsWith("/501202.mp4"))
    }

    // The resize button goes through the modes, its label saying which
    @Test
    fun theResizeButtonChangesTheResizeMode() {
        val activity = open(NavRoute.VodPlayer(Category.Type.Movies, 1001, false))
        val button = activity.findViewById<View>(R.id.resizeAction)!!
        button.performClick()
        Host.run()
        // One click moves to fixed width, labelled "Fit width".
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, activity.findViewById<StyledPlayerView>(R.id.playerView)!!.resizeMode)
        assertEquals(listOf("Fit width"), button.texts())
    }

    // The captions button opens the audio and subtitle tracks in two lists; a subtitle picked plays, the panel closes
    @Test
    fun theCaptionsButtonPicksASubtitle() {
        val activity = open(NavRoute.VodPlayer(Category.Type.Movies, 1001, false))
        assertTrue(Host.runUntil { activity.player().isPlaying })
        // The stand-in's film has no tracks: the tracks a stream would have
        fun group(vararg labels: String) = Tracks.Group(TrackGroup(*labels.map { Format.Builder().setLabel(it)
            .setSampleMimeType(if (it == "English") MimeTypes.AUDIO_AAC else MimeTypes.TEXT_VTT).build() }.toTypedArray()),
            false, IntArray(labels.size) { C.FORMAT_HANDLED }, BooleanArray(labels.size) { it == 0 })
        // Only "English" gets an audio MIME type, and the rest are text, which splits them into
        // the two lists. Track 0 of each group is marked selected.
        val subtitles = group("Off", "Deutsch")
        // The tracks are set on the player state directly, before the panel opens.
        activity.fragment().viewModel.playerState.tracks.value = Tracks(listOf(group("English"), subtitles))
        activity.findViewById<View>(R.id.captions)!!.performClick()
        Host.run()
        val panel = Host.topWindow()
        assertEquals(listOf("English"), panel.findViewById<View>(R.id.audio)!!.texts())
        assertEquals(listOf("Off", "Deutsch"), panel.findViewById<View>(R.id.subtitles)!!.texts())
        (panel.findViewById<android.view.ViewGroup>(R.id.subtitles)!!.getChildAt(1)).performClick()
        Host.run()
        // Picking "Deutsch" sets an override on the subtitles' group with track index 1.
        assertEquals(listOf(1), activity.player().trackSelectionParameters.overrides[subtitles.mediaTrackGroup]!!.trackIndices)
        // The panel has closed: no subtitles list is left on the top window.
        assertTrue(Host.topWindow().findViewById<View>(R.id.subtitles) == null)
    }

    // Auto, fit width, fit height, fill, zoom, then Adaptive only when the video's size is known, and Auto again
    @Test
    fun resizeModesGoRound() {
        var mode: VodPlayerFragment.ExoModeHolder = VodPlayerFragment.ExoModeHolder.ExoMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        // Four steps from FIT: fixed width, fixed height, fill, zoom.
        repeat(4) { mode = VodPlayerFragment.nextResizeMode(mode, null) }
        assertEquals(VodPlayerFragment.ExoModeHolder.ExoMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM), mode)
        // Without a video size, zoom wraps back to FIT and skips Adaptive.
        assertEquals(VodPlayerFragment.ExoModeHolder.ExoMode(AspectRatioFrameLayout.RESIZE_MODE_FIT), VodPlayerFragment.nextResizeMode(mode, null))
        mode = VodPlayerFragment.nextResizeMode(mode, VideoSize(1920, 800))
        // The size 1920×800 comes out as (800, 1920).
        assertEquals(VodPlayerFragment.ExoModeHolder.MatchVideoAspectRatio(800, 1920), mode)
        // Adaptive goes back to FIT even without a size.
        assertEquals(VodPlayerFragment.ExoModeHolder.ExoMode(AspectRatioFrameLayout.RESIZE_MODE_FIT), VodPlayerFragment.nextResizeMode(mode, null))
    }

    // A catch-up programme played to its end: the dialog offers the channel's next programme; Yes plays it
    @Test
    fun theEndedDialogOffersTheNextProgramme() {
        Host.download(server.port)
        val activity = Host.start()
        val controller = activity.navHostFragment.navController
        val ended = runBlocking { inject<EpgResolver>().value.fetch(101) }.first { it.title == "Market Watch" }
        // The programme is put on the current entry before navigating, so it is in place when the
        // player opens.
        controller.currentBackStackEntry!!.savedStateHandle["playable_epg"] = ended
        controller.navigate(NavRoute.VodPlayer(Category.Type.Live, 101, false).route)
        Host.run()
        val viewModel = activity.fragment().viewModel
        assertTrue(Host.runUntil { viewModel.currentEpg == ended })
        // Closes a dialog with a button1 if one is showing. The safe call does nothing if none is.
        Host.topWindow().findViewById<View>(android.R.id.button1)?.performClick()
        viewModel.playerState.onEnded()
        assertTrue(Host.runUntil { "The current programme has ended" in Host.topWindow().texts() })
        assertTrue(Host.topWindow().texts().any { it.startsWith("Start the next programme, Newsroom Live (") })
        assertTrue(listOf("No", "Yes", "Add one hour").all { it in Host.topWindow().texts() })
        // button1 here is "Yes".
        Host.topWindow().findViewById<View>(android.R.id.button1)!!.performClick()
        assertTrue(Host.runUntil { viewModel.currentEpg?.title == "Newsroom Live" })
    }
}

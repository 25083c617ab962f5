package player

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livetv.PlayableState
import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import di.inject
import domain.PreferencesHelper
import preferences.LiveTvPreferences
import subscription.PremiumResolver
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

// The ExoPlayer of a player screen: plays the streams it is given with the options of the screen's settings page
// (prefs) and reports to the screen's PlaybackState
class ExoPlayerController(
    val context: Activity,
    val displayStubOnSecondaryDisplay: Boolean,
    val scope: CoroutineScope,
    val playbackState: PlaybackState,
    val prefs: LiveTvPreferences.PlayerPrefs,
) {
    val player: ExoPlayer = ExoPlayer.Builder(context, Renderers(context, prefs.audioPassthrough))
        .setTrackSelector(DefaultTrackSelector(context, DefaultTrackSelector.Parameters.Builder(context)
            .setPreferredAudioLanguage(prefs.audioLanguage).setPreferredTextLanguage(prefs.subtitleLanguage)
            .setTunnelingEnabled(prefs.tunneling).build()))
        // the buffer size is in MB; none: the player's own
        .setLoadControl(DefaultLoadControl.Builder().apply { prefs.bufferSize?.let { setTargetBufferBytes((it shl 20).toInt()) } }.build())
        .setSeekForwardIncrementMs(prefs.fastForwardDuration.inWholeMilliseconds)
        .setSeekBackIncrementMs(prefs.fastRewindDuration.inWholeMilliseconds)
        .build()
    private var chronometer: Job? = null
    private var freeze: Job? = null
    private val clock: Job
    // Whether the auto frame rate moved the display off the app's mode
    private var displaySwitched = false

    init {
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                playbackState.error.value = error
                playbackState.onError(error)
            }
            override fun onPlaybackStateChanged(state: Int) {
                playbackState.buffering.value = state == Player.STATE_BUFFERING
                if (state == Player.STATE_ENDED) playbackState.onEnded()
                // Freeze fix: a stream that stays stuck loading is loaded again from where it stands
                freeze?.cancel()
                if (state == Player.STATE_BUFFERING && prefs.freezeFix) freeze = scope.launch(Dispatchers.Main) {
                    delay(FREEZE_TIMEOUT)
                    player.stop()
                    player.prepare()
                }
            }
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playbackState.playing.value = isPlaying
            }
            override fun onTracksChanged(tracks: Tracks) {
                playbackState.tracks.value = tracks
            }
        })
        scope.launch { playbackState.media.filterNotNull().collect { play(it) } }
        scope.launch { playbackState.seekTo.collect { withContext(Dispatchers.Main) { player.seekTo(it.inWholeMilliseconds) } } }
        scope.launch { playbackState.tracks.collect { withContext(Dispatchers.Main) { matchFrameRate(it) } } }
        clock = scope.launch(Dispatchers.Main) {
            while (true) {
                keepTime()
                delay(500)
            }
        }
    }

    // Where the stream is and its length when known
    private fun keepTime() {
        playbackState.position.value = player.currentPosition.milliseconds
        playbackState.duration.value = player.duration.takeIf { it != C.TIME_UNSET }?.milliseconds ?: Duration.ZERO
    }

    // Auto frame rate: once the video plays, the display takes its frame rate (doubled, and its resolution, when asked)
    private fun matchFrameRate(tracks: Tracks) {
        val afr = prefs.autoFrameRate()
        val video = tracks.formatsOf(C.TRACK_TYPE_VIDEO).firstOrNull { it.second }?.first ?: return
        if (!afr.enabled || video.frameRate <= 0) return
        val mode = DisplayModeController.match(context.window, video.frameRate * if (afr.doubleFrameRate) 2 else 1,
            video.width.takeIf { afr.matchResolution }, video.height.takeIf { afr.matchResolution }) ?: return
        displaySwitched = true
        if (afr.showToast) Toast.makeText(context, "${mode.physicalWidth}x${mode.physicalHeight} ${mode.refreshRate}Hz", Toast.LENGTH_SHORT).show()
    }

    // Plays the stream from the position given; the time limit counts from the first stream on, and once reached
    // stops the player and keeps it stopped
    suspend fun play(playable: PlayableState) = withContext(Dispatchers.Main) {
        if (playbackState.limitReached.value) return@withContext
        player.setMediaItem(MediaItem.fromUri(playable.url), playable.position.inWholeMilliseconds)
        player.prepare()
        player.playWhenReady = true
        val premium: PremiumResolver by inject()
        // The chronometer does not tick for a premium user
        if (chronometer == null && premium.getUserStatus().authorization != AuthorizationStatus.DeviceAuthorized) {
            val since = firstStreamAt ?: SystemClock.elapsedRealtime().also { firstStreamAt = it }
            chronometer = scope.launch {
                delay(PlaybackState.LIVE_TV_LIMIT - (SystemClock.elapsedRealtime() - since).milliseconds)
                playbackState.limitReached.value = true
                player.stop()
                player.clearMediaItems()
            }
        }
    }

    companion object {
        // When this run of the app first played live TV: leaving the player does not start the limit again
        var firstStreamAt: Long? = null

        // How long a stream may stay stuck loading before the freeze fix loads it again
        val FREEZE_TIMEOUT = 10.seconds
    }

    fun togglePlayPause() {
        player.playWhenReady = !player.playWhenReady
    }

    fun release() {
        keepTime()
        clock.cancel()
        freeze?.cancel()
        chronometer?.cancel()
        player.release()
        // The app's display mode comes back after the auto frame rate
        if (displaySwitched) DisplayModeController.restore(context.window, inject<PreferencesHelper>().value.displayMode)
    }

    // Without audio passthrough the audio is decoded: the sink takes no encoded format to the amplifier as is
    private class Renderers(context: Context, private val passthrough: Boolean) : DefaultRenderersFactory(context) {
        override fun buildAudioSink(context: Context, enableFloatOutput: Boolean, enableAudioTrackPlaybackParams: Boolean, enableOffload: Boolean) =
            if (passthrough) super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams, enableOffload)
            else DefaultAudioSink.Builder().setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES)
                .setEnableFloatOutput(enableFloatOutput).setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams).build()
    }
}

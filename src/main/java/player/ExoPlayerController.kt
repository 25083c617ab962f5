package player

import android.app.Activity
import android.os.SystemClock
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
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
import subscription.PremiumResolver
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// The ExoPlayer of a player screen: plays the streams it is given and reports to the screen's PlaybackState
class ExoPlayerController(
    val context: Activity,
    val displayStubOnSecondaryDisplay: Boolean,
    val scope: CoroutineScope,
    val playbackState: PlaybackState,
) {
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    private var chronometer: Job? = null

    init {
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                playbackState.error.value = error
                playbackState.onError(error)
            }
            override fun onPlaybackStateChanged(state: Int) {
                playbackState.buffering.value = state == Player.STATE_BUFFERING
                if (state == Player.STATE_ENDED) playbackState.onEnded()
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
    }

    fun togglePlayPause() {
        player.playWhenReady = !player.playWhenReady
    }

    fun release() {
        playbackState.position = player.currentPosition.milliseconds
        playbackState.duration = player.duration.takeIf { it != C.TIME_UNSET }?.milliseconds ?: Duration.ZERO
        chronometer?.cancel()
        player.release()
    }
}

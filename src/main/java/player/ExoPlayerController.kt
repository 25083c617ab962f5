package player

import android.app.Activity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livetv.PlayableState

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
            override fun onPlayerError(error: PlaybackException) = playbackState.onError(error)
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) playbackState.onEnded()
            }
        })
    }

    // Plays the stream from the position given; the time limit counts from the first stream on
    suspend fun play(playable: PlayableState) = withContext(Dispatchers.Main) {
        player.setMediaItem(MediaItem.fromUri(playable.url), playable.position.inWholeMilliseconds)
        player.prepare()
        player.playWhenReady = true
        if (chronometer == null) {
            chronometer = scope.launch {
                delay(PlaybackState.LIVE_TV_LIMIT)
                playbackState.limitReached.value = true
            }
        }
    }

    fun togglePlayPause() {
        player.playWhenReady = !player.playWhenReady
    }

    fun release() {
        chronometer?.cancel()
        player.release()
    }
}

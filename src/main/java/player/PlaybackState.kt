package player

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

// Live or replay
enum class StreamType { Live, Replay }

// What a player reports to its screen: its errors, the end of its stream, and the live TV time limit once reached
class PlaybackState(val onError: (Throwable) -> Unit, val onEnded: () -> Unit) {
    val limitReached = MutableStateFlow(false)

    // What the player reports as it plays (the VOD player shows them)
    val playing = MutableStateFlow(false)
    val buffering = MutableStateFlow(false)
    val error = MutableStateFlow<Throwable?>(null)
    val tracks = MutableStateFlow(com.google.android.exoplayer2.Tracks.EMPTY)

    // The stream a screen asks for without holding the controller (the VOD player), and a seek it asks for
    val media = MutableStateFlow<livetv.PlayableState?>(null)
    val seekTo = MutableSharedFlow<Duration>(extraBufferCapacity = 1)

    // Where the stream is (kept while it plays and when the player is released), and its length when known
    val position = MutableStateFlow(Duration.ZERO)
    val duration = MutableStateFlow(Duration.ZERO)

    companion object {
        // The live TV a user who is not premium may watch in one go
        val LIVE_TV_LIMIT: Duration = 30.minutes
    }
}

// The tracks of these types, each with whether it plays: the captions cards of the live top frame and the VOD player
fun com.google.android.exoplayer2.Tracks.formatsOf(vararg types: Int) = groups.filter { it.type in types }
    .flatMap { group -> (0 until group.length).map { group.getTrackFormat(it) to group.isTrackSelected(it) } }

package player

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

// Live or replay
enum class StreamType { Live, Replay }

// What a player reports to its screen: its errors, the end of its stream, and the live TV time limit once reached
class PlaybackState(val onError: (Throwable) -> Unit, val onEnded: () -> Unit) {
    val limitReached = MutableStateFlow(false)

    companion object {
        // The live TV a user who is not premium may watch in one go
        val LIVE_TV_LIMIT: Duration = 30.minutes
    }
}

package utils

import fr.nextv.domain.entities.Progress
import kotlin.time.Duration

// The time left to watch, from a saved progress (the continue-watching card's "N minutes remaining")
object RemainingTime {
    /**
     * Example: 45 minutes long, watched to 30, leaves 15 minutes. A position past the duration
     * gives a negative value.
     */
    fun remainingMillis(progress: Progress): Duration = progress.duration - progress.position
}

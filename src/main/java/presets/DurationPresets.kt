package presets

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

// The delays offered for hiding the live TV interface (none: never hidden)
object DurationPresets {
    val all: List<Duration?> = listOf(null, 2.seconds, 5.seconds, 10.seconds, 15.seconds, 30.seconds, 1.minutes)
}

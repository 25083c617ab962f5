package media

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

// The choices the player pages offer: languages (none: off), seek steps, buffer sizes in MB (none: the player's own)
object MediaSettings {
    val availableLanguages: List<String?> = listOf(null, "en", "fr", "es", "de", "it", "pt", "ar", "tr")
    val availableFastForwardDurations: List<Duration> =
        listOf(5.seconds, 10.seconds, 15.seconds, 30.seconds, 1.minutes, 5.minutes, 10.minutes)
    val availableBufferSizes: List<Long?> = listOf(null, 16, 32, 64, 128, 256)
}

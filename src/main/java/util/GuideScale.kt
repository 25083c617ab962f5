package util

import java.util.concurrent.TimeUnit

// The guide's scale (egeniq ProgramGuideUtil): the pixels a span of time takes in the EPG grid
object GuideScale {
    /**
     * Mutable for the whole app: a new value rescales every later conversion.
     */
    var widthPerHourPx: Int = 480

    /**
     * Example: 30 minutes is 1,800,000 × 480 / 3,600,000 = 240 px. An end before the start gives a
     * negative width.
     */
    fun millisToPixels(startMillis: Long, endMillis: Long): Int =
        ((endMillis - startMillis) * widthPerHourPx / TimeUnit.HOURS.toMillis(1)).toInt()
}

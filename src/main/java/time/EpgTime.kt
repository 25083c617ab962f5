package time

import content.EpgInfo
import kotlinx.datetime.Clock

// How far into its programme the time now is, from 0 to 1; 0 with no programme
object EpgTime {
    fun calculate(epg: EpgInfo?): Float {
        if (epg == null || epg.end <= epg.start) return 0f
        return ((Clock.System.now() - epg.start) / (epg.end - epg.start)).toFloat().coerceIn(0f, 1f)
    }
}

// The channel rows' name for the same fraction (ProgramItemBinder)
object TimeFormats {
    fun progress(epg: EpgInfo?): Float = EpgTime.calculate(epg)
}

package com.solsanor.iptv.utils

import java.time.ZoneId

// The time zone dates are shown in: the device's
object displayTimeZone {
    val zoneId: ZoneId get() = ZoneId.systemDefault()
}

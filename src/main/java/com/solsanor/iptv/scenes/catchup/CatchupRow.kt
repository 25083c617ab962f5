package com.solsanor.iptv.scenes.catchup

import epg.EpgInfo

// A row of the catch-up screen: the past programmes of one time of day
data class CatchupRow(val items: List<EpgInfo>, val timeOfDay: CatchupViewModel.TimeOfDay?)

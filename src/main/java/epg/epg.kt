package epg

import content.EpgInfo

// The key of a programme: its start
fun EpgInfo.toKey(): String = start.toString()

// The programme under the name the EPG holders give it
typealias EpgInfo = content.EpgInfo

package epg

import content.EpgInfo

// The key of a programme: its start
fun EpgInfo.toKey(): String = start.toString()

package fr.nextv.domain.resolvers

import content.EpgInfo

// The programmes of the channels; the EPG is not downloaded yet (job J10), so a channel has none
class EpgResolver {
    val repository = this

    suspend fun fetch(channelId: Long): List<EpgInfo> = emptyList()
}

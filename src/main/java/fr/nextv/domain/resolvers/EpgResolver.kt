package fr.nextv.domain.resolvers

import content.EpgInfo
import fr.nextv.domain.xtream.XtreamCodesClient

// The programmes of the channels, asked of their playlist's Xtream Codes server; none when it cannot answer
class EpgResolver(private val profiles: ProfileResolver, private val store: ContentStore) {
    val repository = this

    suspend fun fetch(channelId: Long): List<EpgInfo> {
        val profile = profiles.getProfiles().firstOrNull { store.load(it).channels.any { channel -> channel.id == channelId } }
        val account = profile?.account ?: return emptyList()
        return runCatching { XtreamCodesClient(account).epg(channelId) }.getOrDefault(emptyList()).sortedBy { it.start }
    }
}

package fr.nextv.domain.utils

import di.injection
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.ProfileResolver
import model.ChannelItem
import org.kodein.di.instance

// The profile (playlist) holding the channel
suspend fun profileOfChannel(channelId: Long): ChannelItem {
    val profiles: ProfileResolver by injection.instance()
    val store: ContentStore by injection.instance()
    return profiles.getProfiles().first { profile -> store.load(profile).channels.any { it.id == channelId } }
}

package fr.nextv.domain.utils

import di.injection
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.ProfileResolver
import model.Category
import model.Profile
import org.kodein.di.instance

// The profile (playlist) holding the channel
suspend fun profileOfChannel(channelId: Long): Profile {
    val profiles: ProfileResolver by injection.instance()
    val store: ContentStore by injection.instance()
    // Playlists are loaded in order until one holds the channel, and the first match wins. With
    // none, this throws NoSuchElementException.
    return profiles.getProfiles().first { profile -> store.load(profile).channels.any { it.id == channelId } }
}

// The profile (playlist) holding the live category of this id
suspend fun Long.profileOfCategory(profiles: List<Profile>): Profile? {
    val store: ContentStore by injection.instance()
    // Only live categories match, so a movie or series category with the same id is ignored.
    // Returns null when none matches.
    return profiles.firstOrNull { profile -> store.load(profile).categories.any { it.id == this && it.type == Category.Type.Live } }
}

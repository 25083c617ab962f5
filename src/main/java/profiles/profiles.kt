package profiles

import fr.nextv.domain.entities.Channel
import model.Profile

// The profile (playlist) of a channel
fun findProfile(channel: Channel, profiles: List<Profile>): Profile? = profiles.firstOrNull { it.id == channel.playlistId }

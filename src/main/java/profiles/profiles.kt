package profiles

import fr.nextv.domain.entities.Program
import model.ChannelItem

// The profile (playlist) of a channel
fun findProfile(program: Program, profiles: List<ChannelItem>): ChannelItem? = profiles.firstOrNull { it.id == program.playlistId }

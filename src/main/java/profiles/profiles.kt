package profiles

import fr.nextv.domain.entities.Program
import model.Profile

// The profile (playlist) of a channel
fun findProfile(program: Program, profiles: List<Profile>): Profile? = profiles.firstOrNull { it.id == program.playlistId }

package listeners

import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import model.Profile
import kotlinx.datetime.Clock

// What the home tabs reload on: the current profile (playlist), and changes of the favourites and the history
class StateUtils(profiles: ProfileResolver) {
    /**
     * Falls back to the first profile when none is active, and gives null when there are no
     * profiles.
     */
    val profileUpdates: Flow<Profile?> = profiles.observeProfiles().map { all -> all.firstOrNull { it.active } ?: all.firstOrNull() }
    /**
     * These counters are incremented to signal a change. Their values carry no meaning.
     */
    val favoritesUpdates = MutableStateFlow(0)
    val historyUpdates = MutableStateFlow(0)
    // When the user's groups last changed
    val lastUpdate = MutableStateFlow(Clock.System.now())
}

package fr.nextv.domain.resolvers

import fr.nextv.domain.entities.MediaItem
import java.util.concurrent.ConcurrentHashMap

// An actor as the Actor page shows it (the names of TMDB's person fields); the playlist's server gives only the name
data class FullDetailsActor(
    val id: Long,
    val name: String?,
    val birthday: String? = null,
    val place_of_birth: String? = null,
    val deathday: String? = null,
    val biography: String? = null,
    val profile_path: String? = null,
)

// The actors named in the cast field of the movies and series whose details were shown, and those movies and series
class ActorResolver {
    private val actors = ConcurrentHashMap<Long, FullDetailsActor>()
    private val vods = ConcurrentHashMap<Long, Map<Long, MediaItem>>()

    // An actor's id is made from the name, the one thing the server gives
    fun castOf(item: MediaItem): List<FullDetailsActor> = item.details?.cast.orEmpty().map { name ->
        FullDetailsActor(name.lowercase().hashCode().toLong(), name).also { actor ->
            actors[actor.id] = actor
            vods.merge(actor.id, mapOf(item.id to item)) { old, new -> old + new }
        }
    }

    fun actor(id: Long): FullDetailsActor? = actors[id]

    fun vodsWith(id: Long): List<MediaItem> = vods[id]?.values.orEmpty().sortedBy { it.name }
}

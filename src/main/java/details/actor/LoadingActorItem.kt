package details.actor

import fr.nextv.domain.resolvers.FullDetailsActor

// The line under the actor's header while the VODs with the actor are looked for
data class LoadingActorItem(val actor: FullDetailsActor?)

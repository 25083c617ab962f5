package episodes

import fr.nextv.domain.entities.Episode

// An episode card of the series' episodes page: a click plays it, a long press opens its quick actions
class EpisodeItem(val episode: Episode, val onPlay: (Episode) -> Unit, val onLongClick: () -> Unit)

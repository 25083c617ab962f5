package favorites

import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import data.FavoritesRepository
import fr.nextv.domain.entities.FavoriteState
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope

// Puts the item in the watchlist or takes it out, then shows the new state in the details
class ToggleFavoriteTask(
    private val item: MediaItem,
    private val vm: VodDetailsViewModel,
    private val entity: FavoriteState,
    private val repository: Lazy<FavoritesRepository>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.value.set(item, entity)
        vm.state.value = Result.success(
            when (item) {
                is MovieItem -> item.copy(favorite = entity)
                is SeriesItem -> item.copy(favorite = entity)
            }
        )
    }
}

/*
 * Holds one movie or series for the details screen, and derives its action buttons and its row of
 * recommendations from it. load only records the request. The collect methods run in the host's
 * jobs and do the work. state is what they share: collectVodDetails fills it, collectProgress
 * reads the item again into it, and collectActions rebuilds actions from each new value.
 */
package com.solsanor.iptv.scenes.vod_details

import androidx.lifecycle.ViewModel
import app.vod.details.BlurFadeCoroutine
import app.vod.details.VodDetailsHostFragment
import core.AppLog
import di.inject
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.SeriesItem
import fr.nextv.domain.entities.vodUrl
import fr.nextv.domain.resolvers.MovieResolver
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.resolvers.SeriesResolver
import fr.nextv.domain.resolvers.resolveMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import listing.ListingOption
import requests.VodDetailsRequest

// The movie or series the VOD details show, and the actions offered for it
class VodDetailsViewModel : ViewModel() {
    private val movies: MovieResolver by inject()
    private val series: SeriesResolver by inject()
    private val profiles: ProfileResolver by inject()

    /**
     * null means nothing is loaded yet or a reload is pending; a lookup that throws is kept as a
     * failure Result, not as null.
     */
    val state = MutableStateFlow<Result<MediaItem>?>(null)
    val actions = MutableStateFlow<List<VodDetailsTab>>(emptyList())
    val recommendations = MutableStateFlow<List<MediaItem>>(emptyList())
    var job: Job? = null
    private var request: VodDetailsRequest? = null

    // Remembers what to load; the host's jobs load it
    fun load(request: VodDetailsRequest, reload: Boolean) {
        // A reload, or a different request, drops the old result so the next resolve starts from
        // nothing; the same request without reload keeps the result on screen.
        if (reload || this.request != request) state.value = null
        this.request = request
    }

    /**
     * Any exception from the lookup becomes a failure Result; the last argument is true only while
     * no result is held.
     */
    private suspend fun resolve(request: VodDetailsRequest): Result<MediaItem> =
        runCatching { resolveMedia(request.type, request.vodId, state.value == null) }

    // Loads the item (again after a stop: the player may have saved its progress) and fades the background in
    suspend fun collectVodDetails(host: VodDetailsHostFragment) {
        // If load has not been called yet, the job ends without loading anything.
        val request = request ?: return
        state.value = resolve(request)
        // Recommendations are the trending items of the item's own category, minus the item
        // itself: a movie with id 7 never recommends movie 7. A failed lookup gives an empty row.
        recommendations.value = state.value?.getOrNull()?.let { item ->
            when (item) {
                is MovieItem -> movies.getMovies(item.categoryId, ListingOption.TRENDING)
                is SeriesItem -> series.getSeries(item.categoryId, ListingOption.TRENDING)
            }.filter { it.id != item.id }
        } ?: emptyList()
        // The fade runs on the main thread and is told whether the lookup succeeded.
        withContext(Dispatchers.Main) { BlurFadeCoroutine(host, state.value?.isSuccess == true)() }
    }

    suspend fun collectActions(host: VodDetailsHostFragment) {
        // collectLatest cancels an unfinished actionsOf when a newer state arrives, so older
        // buttons never replace newer ones; a null or failed state gives no buttons.
        state.collectLatest { result -> actions.value = result?.getOrNull()?.let { actionsOf(it) } ?: emptyList() }
    }

    // The watchlist or the progress changed: the item is read again
    suspend fun collectProgress(host: VodDetailsHostFragment) {
        host.backStackName.collectLatest { name ->
            val request = request ?: return@collectLatest
            // Only a null back-stack name triggers a new read, and only once something is loaded,
            // so this job does not start a first load of its own.
            if (name == null && state.value != null) state.value = resolve(request)
        }
    }

    private suspend fun actionsOf(item: MediaItem): List<VodDetailsTab> {
        // This is null when no profile is active or when the active profile has no account.
        val account = profiles.getProfiles().firstOrNull { it.active }?.account
        val watched = when (item) {
            is MovieItem -> item.progress != null
            is SeriesItem -> item.episodes.any { it.progress != null }
        }
        // The list order is the button order, and listOfNotNull drops the nulls. A watched movie
        // with a trailer and an account gives Resume, Restart, Trailer, Watchlist, ReportBad,
        // OpenExternal; an unwatched series without a trailer gives Watch, Episodes, Watchlist,
        // ReportBad.
        return listOfNotNull(
            if (watched) VodDetailsTab.Resume else VodDetailsTab.Watch,
            if (watched) VodDetailsTab.Restart else null,
            if (item is SeriesItem) VodDetailsTab.Episodes else null,
            item.trailerId()?.let { VodDetailsTab.Trailer(it) },
            VodDetailsTab.Watchlist(item.favorite()?.isFavorite ?: false),
            VodDetailsTab.ReportBad,
            if (item is MovieItem && account != null) VodDetailsTab.OpenExternal(account.vodUrl("movie", item.id, item.extension)) else null,
        )
    }

    // No metadata service here: the report goes to the app's log
    fun reportBadMetaData() {
        // With nothing loaded, the message ends in null.
        AppLog.log(AppLog.MAIN, "Bad metadata reported for ${state.value?.getOrNull()?.let { "${it::class.simpleName} ${it.id}" }}")
    }

    // The rows of VOD cards under the details (RecommendationRowPresenter), titled by their kind
    sealed class VodRowItem {
        /**
         * Both kinds return their list as it is; only the class tells them apart.
         */
        abstract fun items(): List<MediaItem>

        data class Recommendations(val list: List<MediaItem>) : VodRowItem() {
            override fun items() = list
        }

        data class SimilarContent(val list: List<MediaItem>) : VodRowItem() {
            override fun items() = list
        }
    }
}

package com.solsanor.iptv.scenes.settings.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.solsanor.iptv.NexTvApplication
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.xtream.XtreamCodesClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.datetime.Clock
import model.Category
import model.Profile

// A content type's progress on the refresh screen: not asked, loading, or loaded with its count
sealed class SyncState {
    /**
     * Not asked in this refresh
     */
    object Idle : SyncState()
    object Loading : SyncState()
    data class Done(val count: Int) : SyncState()
}

// The states PlaylistSyncIcon draws
sealed class TopAction {
    object TopActionNone : TopAction()
    object TopActionSettings : TopAction()
    object TopActionSyncing : TopAction()
    /**
     * A class, not an object, so no two instances are equal
     */
    class TopActionItem : TopAction()
    object TopActionSearch : TopAction()
}

// The refresh screen's state holder (RefreshPlaylistScreen): loads the content types asked from the playlist's server
// and stores them, each type's state going from loading to its count
class PlaylistRefresh {
    /**
     * True while refresh runs, and set back to false however it ends
     */
    val loading = mutableStateOf(false)
    val liveTvState: MutableState<SyncState> = mutableStateOf(SyncState.Idle)
    val moviesState: MutableState<SyncState> = mutableStateOf(SyncState.Idle)
    val seriesState: MutableState<SyncState> = mutableStateOf(SyncState.Idle)
    val epgState: MutableState<SyncState> = mutableStateOf(SyncState.Idle)
    /**
     * The coroutine that ran the last refresh
     */
    private var job: Job? = null

    fun cancel() {
        // Cancels the whole coroutine that called refresh, not only the refresh
        job?.cancel()
    }

    // The refresh of what the playlist loads, as "Refresh all playlists" and the refresh interval ask it (the guide is
    // asked of the server when shown: nothing of it to load)
    suspend fun refresh(profile: Profile): String? = refresh(profile, profile.loadLiveTv, profile.loadMovies, profile.loadSeries, false)

    // What the last refresh loaded, e.g. "Live TV: 7, Movies: 5, Series: 3"
    fun summary(): String = listOf(R.string.live_tv to liveTvState, R.string.movies to moviesState, R.string.series to seriesState)
        .mapNotNull { (label, state) -> (state.value as? SyncState.Done)?.let { "${NexTvApplication.instance.getString(label)}: ${it.count}" } }
        .joinToString(", ")

    // Null when all was loaded, else the error's message
    suspend fun refresh(profile: Profile, live: Boolean, movies: Boolean, series: Boolean, epg: Boolean): String? {
        // The caller's own Job is kept, so cancel() stops the caller
        job = currentCoroutineContext()[Job]
        loading.value = true
        return try {
            val profiles: ProfileResolver by inject()
            val store: ContentStore by inject()
            // The account as stored now: the details page may have changed it
            val playlist = profiles.getProfiles().first { it.uuid == profile.uuid }
            val client = XtreamCodesClient(playlist.account!!)
            var content = store.load(playlist)
            // Keeps the other types' categories and replaces this type's with the server's. A
            // category keeps its hidden mark when id and type match a stored hidden one
            suspend fun categories(type: Category.Type) = content.categories.filter { it.type != type } +
                client.categories(type).map { category -> category.copy(hidden = content.categories.any { it.id == category.id && it.type == type && it.hidden }) }
            if (live) {
                liveTvState.value = SyncState.Loading
                // The user's marks on a channel (hidden, favourite, watched) stay on it
                val marked = content.channels.associateBy { it.id }
                // Channels are matched on id; a channel new to the server comes without marks
                content = content.copy(categories = categories(Category.Type.Live), channels = client.channels(playlist.id).map { channel ->
                    marked[channel.id]?.let { channel.copy(hidden = it.hidden, favorite = it.favorite, lastWatched = it.lastWatched) } ?: channel
                })
                liveTvState.value = SyncState.Done(content.channels.size)
            }
            if (movies) {
                moviesState.value = SyncState.Loading
                content = content.copy(categories = categories(Category.Type.Movies), movies = client.movies())
                moviesState.value = SyncState.Done(content.movies.size)
            }
            if (series) {
                seriesState.value = SyncState.Loading
                content = content.copy(categories = categories(Category.Type.Series), series = client.series())
                seriesState.value = SyncState.Done(content.series.size)
            }
            // Stored once, after all the asked types have loaded: a failure midway stores none of
            // them
            store.save(playlist, content)
            // lastRefresh is set only when the content has been stored
            profiles.update(playlist.copy(lastRefresh = Clock.System.now()))
            // The guide is asked of the server when shown: the refresh counts the programmes it has now
            if (epg) {
                epgState.value = SyncState.Loading
                // One guide request per channel, e.g. 200 channels make 200 requests. The count is
                // not stored
                epgState.value = SyncState.Done(content.channels.sumOf { client.epg(it.id).size })
            }
            null
        } catch (e: Exception) {
            // Cancellation is thrown on, so cancel() ends the caller and no error message is made
            // of it
            if (e is kotlinx.coroutines.CancellationException) throw e
            NexTvApplication.instance.getString(R.string.an_error_occured, e.message)
        } finally {
            // Runs on success, on error and on cancellation
            loading.value = false
        }
    }
}

package com.solsanor.iptv.scenes.vod_player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsanor.iptv.utils.getNext
import com.solsanor.iptv.utils.hasNext
import content.EpgInfo
import di.inject
import fr.nextv.domain.entities.Episode
import fr.nextv.domain.entities.MediaItem
import fr.nextv.domain.entities.Playable
import fr.nextv.domain.entities.Progress
import fr.nextv.domain.entities.VodInfo
import fr.nextv.domain.entities.vodUrl
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.MovieResolver
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.resolvers.ProgressStore
import fr.nextv.domain.resolvers.SeriesResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import com.google.android.exoplayer2.C
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import livetv.PlayableState
import model.Category
import navigation.NavRoute
import player.PlaybackState
import player.formatsOf
import player.StreamType
import preferences.LiveTvPreferences
import resolvers.ReplayResolver
import vodplayer.ControlsVisibility
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Duration.Companion.hours
import fr.nextv.domain.resolvers.EpgResolver

// What the VOD player plays (a movie, an episode, a catch-up programme), its controls, and the progress it saves
class VodPlayerViewModel : ViewModel() {
    private val profiles: ProfileResolver by inject()
    private val store: ContentStore by inject()
    private val movies: MovieResolver by inject()
    private val series: SeriesResolver by inject()
    private val progress: ProgressStore by inject()
    private val replay: ReplayResolver by inject()
    private val epgs: EpgResolver by inject()

    private val preferences: LiveTvPreferences by inject()

    // At an episode's end the next one plays, when the VOD player's settings say so
    val playerState = PlaybackState(onError = { }, onEnded = {
        ended.value = true
        if (preferences.vodPlayer.nextEpisode) playNextEpisode()
    })

    // The stream played to its end; the catch-up programme that plays, if one does
    val ended = MutableStateFlow(false)
    var currentEpg: EpgInfo? = null
    val controls = MutableStateFlow(ControlsVisibility.Gone)
    val currentPlayable = MutableStateFlow<Playable?>(null)
    val currentEpisode = MutableStateFlow<Episode?>(null)

    // The series of the episode that plays (its name is the player's title)
    var currentSeries: MediaItem? = null
    // The audio and subtitle tracks of the stream playing, each with whether it plays (the options list shows them)
    val tracks = playerState.tracks.map { it.formatsOf(C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT) }

    // The time of the last D-pad seek: a second press within 400 ms shows the controls instead
    var lastInteractionTime: Instant = Instant.DISTANT_PAST
    private var hideJob: Job? = null

    // A key was pressed: the controls stay a few seconds more
    fun updateLastInteraction(fromTouch: Boolean) {
        // Each call restarts the countdown. The previous timer is cancelled, so only the latest
        // one hides the controls, CONTROLS_TIMEOUT after the last call.
        hideJob?.cancel()
        hideJob = viewModelScope.launch {
            delay(CONTROLS_TIMEOUT)
            controls.value = ControlsVisibility.Gone
        }
    }

    fun cancelHideTimer() {
        hideJob?.cancel()
    }

    // Picture in picture is not offered on this device
    fun setPIPParams() {}

    fun showSettings() {
        controls.value = ControlsVisibility.Visible
    }

    fun onControlsClick() {
        controls.value = if (controls.value == ControlsVisibility.Visible) ControlsVisibility.Gone else ControlsVisibility.Visible
    }

    // The next episode of the series, when there is one
    fun playNextEpisode() {
        // Nothing plays next outside a series, since only playEpisode sets currentEpisode.
        val episode = currentEpisode.value ?: return
        viewModelScope.launch {
            if (episode.hasNext()) {
                playEpisode(episode.getNext(), Duration.ZERO)
            }
        }
    }

    // The point of the film the seek bar shows: where it plays, or the point being chosen on it
    val sliderPosition = MutableStateFlow(Duration.ZERO)

    fun onSliderValue(value: Float) {
        // value is the slider's fraction: with a 2 h duration, 0.25 shows 30 min.
        sliderPosition.value = playerState.duration.value * value.toDouble()
    }

    fun onSliderSeek(value: Float) {
        // The same fraction asks the player to seek: 0.5 of 90 min seeks to 45 min.
        playerState.seekTo.tryEmit(playerState.duration.value * value.toDouble())
    }

    fun onSliderEnter() {
        controls.value = ControlsVisibility.Gone
    }

    // A channel, or its past programme (epg) from the catch-up
    suspend fun load(vodId: Long, type: Category.Type, epg: EpgInfo?, shouldStart: Boolean) {
        // Nothing is loaded when shouldStart is true.
        if (shouldStart) return
        // first throws NoSuchElementException when the current playlist has no channel with this
        // id.
        val channel = store.current(profiles).channels.first { it.id == vodId }
        // A past programme plays from the catch-up; without one, the channel's live stream plays.
        val url = if (epg != null) replay.replayUrl(channel, epg) else channel.playableUrl()
        // Set before start, so nextProgramme knows which programme is playing.
        currentEpg = epg
        start(Playable(vodId, type, url, epg?.title ?: channel.name), Duration.ZERO)
    }

    // A movie, or an episode of a series; withPlayback resumes at the saved position
    suspend fun loadVod(path: NavRoute.VodPlayer, shouldStart: Boolean) {
        if (shouldStart) return
        when (path.type) {
            Category.Type.Series -> {
                val episode = series.episode(path.vodId) ?: return
                currentSeries = series.resolve(episode.seriesId, false)
                // The episode resumes at its saved position only with withPlayback and saved
                // progress; otherwise it starts at zero.
                playEpisode(episode, if (path.withPlayback) episode.progress?.position ?: Duration.ZERO else Duration.ZERO)
            }
            else -> {
                val movie = movies.resolve(path.vodId, true)
                // first throws when no profile is active, and !! throws when that profile has no
                // account.
                val account = profiles.getProfiles().first { it.active }.account!!
                start(
                    Playable(movie.id, Category.Type.Movies, account.vodUrl("movie", movie.id, movie.extension), movie.name, movie.details ?: VodInfo()),
                    if (path.withPlayback) movie.progress?.position ?: Duration.ZERO else Duration.ZERO
                )
            }
        }
    }

    private suspend fun playEpisode(episode: Episode, position: Duration) {
        val account = profiles.getProfiles().first { it.active }.account!!
        // Set before start, so playNextEpisode and the title see the new episode.
        currentEpisode.value = episode
        start(Playable(episode.id, Category.Type.Series, account.vodUrl("series", episode.id, episode.extension), episode.title), position)
    }

    private fun start(playable: Playable, position: Duration) {
        // Reset first, so a new stream never starts out marked as ended.
        ended.value = false
        currentPlayable.value = playable
        // Every stream is given StreamType.Replay and starts at position.
        playerState.media.value = PlayableState(playable.url, StreamType.Replay, null, position)
    }

    // The channel's programme that follows the ended catch-up programme
    suspend fun nextProgramme(): EpgInfo? {
        // Only a catch-up programme has a next one; with no currentEpg or no playable, the result
        // is null.
        val epg = currentEpg ?: return null
        // This is the first programme, in fetch's order, that starts at or after the ended one's
        // end.
        return epgs.fetch(currentPlayable.value?.id ?: return null).firstOrNull { it.start >= epg.end }
    }

    // The hour after the ended programme, to watch on
    fun oneHourAfter(epg: EpgInfo) = epg.copy(start = epg.end, end = epg.end + 1.hours)

    // Keeps where the movie or episode was left, for resume and continue watching
    fun saveProgress(state: PlaybackState) {
        val playable = currentPlayable.value ?: return
        // Nothing is saved for live streams, or while the position is zero or less.
        if (playable.type == Category.Type.Live || state.position.value <= Duration.ZERO) return
        val saved = Progress(state.position.value, state.duration.value, Clock.System.now())
        // The media state's start position follows the playback, so it holds where the stream was
        // left.
        state.media.value = state.media.value?.copy(position = state.position.value)
        // The save runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it ends.
        viewModelScope.launch { progress.save(playable.type, playable.id, saved) }
    }

    companion object {
        /**
         * How long the controls stay after the last interaction.
         */
        val CONTROLS_TIMEOUT = 5.seconds
    }
}

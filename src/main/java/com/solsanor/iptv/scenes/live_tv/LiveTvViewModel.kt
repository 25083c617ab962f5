/*
 * Drives the live TV screen. It loads the profiles, the category and group sets of the current
 * profile, and the channels of the chosen set into state flows the fragments observe. Each channel
 * or replay choice becomes a PlayableState on playTrigger, which observePlayback hands to the
 * player, and tuning a channel loads its programs into channelPrograms, where currentProgramIndex
 * picks the one currentProgram emits. viewState holds the focused overlay: observers show panels
 * for it, reload groups when a navigation panel opens, and go back to the playing channel's
 * profile and set when it returns to None. profilesState is filled only by selectFirstChannel with
 * a selection, so profile filtering and onUIHidden find no profile until that has run.
 */
package com.solsanor.iptv.scenes.live_tv

import android.content.Context
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import channels.ChannelSort
import com.solsanor.iptv.utils.showError
import com.solsanor.iptv.utils.toProfileTag
import com.studioapp.nextv.ryzeenflix.R
import content.ContentFlags
import content.ContentReference
import content.EpgInfo
import content.GroupKind
import content.GroupListItem
import content.NamedContent
import model.Profile
import content.isAdult
import model.Category
import di.injection
import epg.toKey
import fr.nextv.domain.entities.Channel
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ChannelResolver
import fr.nextv.domain.resolvers.EpgResolver
import fr.nextv.domain.utils.profileOfChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.filterNotNull
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvFragment
import com.solsanor.iptv.scenes.live_tv.fragments.LiveTvNavigationVisibility
import com.solsanor.iptv.utils.BaseBindingFragment
import app.livetv.topframe.LiveTvTopFrameFragment
import kotlinx.coroutines.withContext
import com.solsanor.iptv.utils.awaitNotNull
import livetv.ChannelSelection
import livetv.LiveTvFocus
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import livetv.PlayableState
import livetv.ChannelUiState
import livetv.Tab
import livetv.isLiveAt
import livetv.placeholderEpg
import org.kodein.di.instance
import player.PlaybackState
import player.StreamType
import preferences.LiveTvPreferences
import profiles.findProfile
import replay.ReplayArchive
import fr.nextv.domain.resolvers.ProfileResolver
import resolvers.ReplayResolver
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LiveTvViewModel : BaseViewModel() {

    private val profileResolver: ProfileResolver by injection.di.instance()
    val channelResolver: ChannelResolver by injection.di.instance()
    private val categoryResolver: CategoriesResolver by injection.di.instance()
    val liveTvPreferences: LiveTvPreferences by injection.di.instance()

    val bottomLoadIndicator = MutableStateFlow<Boolean?>(null)
    /**
     * The last stream asked for. observePlayback plays each non-null value, and launchReplay
     * compares against it so the replay already playing is not requested again.
     */
    val playTrigger = MutableStateFlow<PlayableState?>(null)
    /**
     * The first callback stores each playback error in playbackError, and the second ignores its
     * call; getViewState returns this holder.
     */
    private val playerStateHolder = PlaybackState(
        {
            playbackError.value = it
        },
        { }
    )

    val playbackError = MutableStateFlow<Throwable?>(null)
    /**
     * Index into channelPrograms. onChannelClicked and updateCurrentProgram never write a negative
     * value: both turn "not found" into 0.
     */
    val currentProgramIndex = MutableStateFlow(0)

    val channelPrograms =
        MutableStateFlow<List<EpgInfo>>(emptyList())
    /**
     * Emits the program at the index, or null when the index is out of range, for example index 0
     * on an empty list. It recomputes whenever either source changes; the vararg combine hands the
     * values over untyped, hence the casts.
     */
    val currentProgram =
        combineTransform(
            channelPrograms,
            currentProgramIndex
        ) { values ->
            val programs = values[0] as List<EpgInfo>
            val index = values[1] as Int
            emit(programs.getOrNull(index))
        }

    /**
     * The categories and groups of the navigation panels for the current profile, as built by
     * findSets.
     */
    val sets =
        MutableStateFlow<List<NamedContent>>(emptyList())
    /**
     * The channels of listedSet, as built by loadChannels.
     */
    val channelsState = MutableStateFlow<List<ChannelUiState>>(emptyList())
    /**
     * Written only by selectFirstChannel with a selection; until then the filters and onUIHidden
     * see an empty list.
     */
    val profilesState = MutableStateFlow<List<Profile>>(emptyList())
    val currentProfile = MutableStateFlow<Profile?>(null)


    val overlayTab = MutableStateFlow(Tab.Navigation)
    val targetChannelState = MutableStateFlow<ChannelUiState?>(null)

    /**
     * Their values carry no meaning. A StateFlow emits only on a changed value, so bumping a
     * counter is what makes the recently watched and favorite flows run again.
     */
    val recentlyWatchedChanges = MutableStateFlow(0)
    val favoritesChanges = MutableStateFlow(0)

    /**
     * Recently watched channels, each wrapped with a built-in RecentlyWatched group. With
     * workWithLocalPlaylists on, only channels whose found profile id equals the current one are
     * kept. When there is no current profile, only channels with no found profile pass, because
     * both sides are null.
     */
    val pendingChannels: Flow<List<ChannelUiState>> = combineTransform(
        currentProfile,
        recentlyWatchedChanges,
        profilesState
    ) { values ->
        val filterByProfile = liveTvPreferences.liveInterface.workWithLocalPlaylists
        val profile = values[0] as Profile?
        val profiles = values[2] as List<Profile>
        // A new group item stamped with the current time is made on every emission, with an empty
        // name.
        val set = GroupListItem(GroupKind.Builtin.RecentlyWatched, "", Clock.System.now(), false)
        var channels: List<Channel> = channelResolver.recentlyWatched()
        if (filterByProfile) {
            channels = channels.filter { findProfile(it, profiles)?.id == profile?.id }
        }
        emit(channels.map { ChannelUiState(set, findProfile(it, profiles)?.toProfileTag(), it) })
    }

    /**
     * The same as pendingChannels, but for favorites; favoritesChanges replaces
     * recentlyWatchedChanges as the trigger.
     */
    val favoriteChannels: Flow<List<ChannelUiState>> = combineTransform(
        currentProfile,
        favoritesChanges,
        profilesState
    ) { values ->
        val filterByProfile = liveTvPreferences.liveInterface.workWithLocalPlaylists
        val profile = values[0] as Profile?
        val profiles = values[2] as List<Profile>
        val set = GroupListItem(GroupKind.Builtin.Favorites, "", Clock.System.now(), false)
        var channels: List<Channel> = channelResolver.favorites()
        if (filterByProfile) {
            channels = channels.filter { findProfile(it, profiles)?.id == profile?.id }
        }
        emit(channels.map { ChannelUiState(set, findProfile(it, profiles)?.toProfileTag(), it) })
    }
    private val context: Context by injection.di.instance()
    val listedSet = MutableStateFlow<NamedContent?>(null)
    /**
     * Each start cancels the previous job, so only the latest program index computation runs.
     */
    private var programIndexJob: Job? = null
    /**
     * Each zap cancels the one pending, so rapid zapping tunes only the last channel.
     */
    private var zapJob: Job? = null
    val selectedChannelState = MutableStateFlow<ChannelUiState?>(null)
    /**
     * This scope is separate from viewModelScope and is cancelled in onCleared.
     */
    private val backgroundScope = CoroutineScope(Dispatchers.Default)

    /**
     * The selected channel, published once the overlays close and its profile and set are listed
     * again.
     */
    val channelOnUiHidden = MutableStateFlow<ChannelUiState?>(null)

    /**
     * The overlay that has the focus. observeFocus, channelSets and observeSelection collect it,
     * and playFromPanel resets it.
     */
    val viewState = MutableStateFlow(LiveTvFocus.None)

    // The tab the top frame shows, and the items of its Info tab's row
    val topFrameTab = MutableStateFlow<LiveTvTopFrameFragment.Tab?>(LiveTvTopFrameFragment.Tab.Info)
    val infoItems = MutableStateFlow<List<Any>>(emptyList())

    init {
        backgroundScope.launch(Dispatchers.Default) {
            overlayTab.collectLatest {
            }
        }
    }

    /**
     * Cancels the background scope and empties the shared flows, so observers still holding them
     * see no stale channels, sets or profile.
     */
    public override fun onCleared() {
        backgroundScope.coroutineContext.cancel()
        channelsState.value = emptyList()
        sets.value = emptyList()
        profilesState.value = emptyList()
        currentProfile.value = null
        selectedChannelState.value = null
        channelPrograms.value = emptyList()
    }

    override fun getViewState(): PlaybackState {
        return playerStateHolder
    }

    /**
     * For a category, fetches its channels for the current profile and drops hidden ones, and
     * adult ones too when hideAdult is set. For a built-in or custom group, the group's source is
     * queried and the channels are optionally filtered by profile. Hidden channels are dropped
     * once more across both branches.
     */
    suspend fun loadChannels(
        namedContent: NamedContent
    ): List<ChannelUiState> {
        val profiles = profileResolver.getProfiles()
        val profile = currentProfile.value

        return when (namedContent) {
            is ContentReference -> {
                val list = channelResolver.fetch(
                    namedContent.id,
                    ChannelSort.Default,
                    currentProfile.value
                )
                list.mapNotNull {
                    // && binds tighter than ||, so hidden channels are always dropped and adult
                    // ones only when hideAdult is on.
                    if (it.hidden || liveTvPreferences.liveInterface.hideAdult && isAdult(it)) {
                        null
                    } else {
                        ChannelUiState(
                            namedContent,
                            findProfile(it, profiles)?.toProfileTag(),
                            it
                        )
                    }
                }
            }
            is GroupListItem -> {
                val filterByProfile = liveTvPreferences.liveInterface.workWithLocalPlaylists
                // The profile goes to the resolver only when the option is on and a profile
                // exists; otherwise the queries are not scoped.
                val profileFilter = if (profile != null && filterByProfile) profile else null

                // Optionally keeps only the channels of the current profile, then wraps them for the UI
                fun List<Channel>.toUiStates(filter: Boolean): List<ChannelUiState> {
                    // This compares the found profile's id with the current profile's id. With no
                    // current profile, only channels with no found profile remain.
                    val channels = if (filter) {
                        this.filter { findProfile(it, profiles)?.id == profile?.id }
                    } else {
                        this
                    }
                    return channels.map { r ->
                        ChannelUiState(
                            namedContent,
                            findProfile(r, profiles)?.toProfileTag(),
                            r
                        )
                    }
                }

                when (val kind = namedContent.kind) {
                    GroupKind.Builtin.Favorites ->
                        channelResolver.favorites(profileFilter, ChannelSort.Default)
                            .toUiStates(filterByProfile)
                    GroupKind.Builtin.RecentlyWatched ->
                        channelResolver.recentlyWatched(ChannelSort.Default)
                            .toUiStates(filterByProfile)
                    // Recently added channels are never filtered here; scoping comes only from
                    // profileFilter passed to the repository.
                    GroupKind.Builtin.RecentlyAdded ->
                        channelResolver.repository.recentlyAdded(profileFilter)
                            .toUiStates(false)
                    is GroupKind.Custom ->
                        channelResolver.fetchGroup(profileFilter, kind.key)
                            .toUiStates(filterByProfile)
                }
            }
        }
            .filter { !it.item.hidden }
    }

    /**
     * Drops empty categories. When hideNestedGroups is on, it also drops categories with a
     * non-zero parentId: a ContentReference with parentId 5 goes, while a group item passes, since
     * its cast gives null and so 0. Built-in groups get localized names, and custom groups keep
     * their own.
     */
    suspend fun findSets(profile: Profile): List<NamedContent> {

        return categoryResolver.categories(profile)
            .filter { !it.isEmpty }
            // "Hide subcategories" of the live TV interface page leaves the categories nested in another out
            .filter { ((it as? ContentReference)?.parentId ?: 0L) == 0L || !liveTvPreferences.liveInterface.hideNestedGroups }
            .map {
                when (it) {
                    is ContentReference -> {
                        return@map it
                    }
                    is GroupListItem -> {
                        val title = if (it.kind == GroupKind.Builtin.RecentlyAdded) {
                            context.getString(R.string.recently_added)
                        } else if (it.kind == GroupKind.Builtin.Favorites) {
                            context.getString(R.string.my_watchlist)
                        } else if (it.kind == GroupKind.Builtin.RecentlyWatched) {
                            context.getString(R.string.recently_watched)
                        } else {
                            null
                        }
                        return@map if (title != null) {
                            it.copy(name = title)
                        } else {
                            it
                        }
                    }
                }
            }

    }

    /**
     * Computes the index off the main thread and writes it only when forced or changed. An empty
     * list gives -1, stored as 0, so with index 0 already set nothing is written unless forced.
     */
    fun updateCurrentProgram(force: Boolean) {
        programIndexJob?.cancel()
        programIndexJob = viewModelScope.launch(Dispatchers.Default) {
            val index = computeIndex(channelPrograms.value)
            if (force || index != currentProgramIndex.value) {
                currentProgramIndex.value = maxOf(index, 0)
            }
        }
    }

    /**
     * Returns early when this program's replay is already the stream asked for. A missing channel,
     * a channel without archive, or a program outside ReplayArchive's range each shows its own
     * error and stops.
     */
    fun launchReplay(epg: EpgInfo, fraction: Float, channel: ChannelUiState?) {
        if (playTrigger.value?.location == StreamType.Replay && playTrigger.value?.epg == epg.toKey()) {
            return
        }
        val program = channel?.item
        val state = selectedChannelState.value
        val context: Context by injection.di.instance()

        if (program == null) {
            context.showError { it.getString(R.string.no_channel_selected) }
            return
        }

        if (!program.archive) {
            context.showError { it.getString(R.string.replay_not_available) }
            return
        }

        if (!ReplayArchive.holds(program, epg)) {
            context.showError { it.getString(R.string.replay_out_of_range) }
            return
        }

        val resolver: ReplayResolver by injection.di.instance()

        viewModelScope.launch(Dispatchers.Default) {
            // Switching to the replay's channel first makes onChannelClicked post a live stream,
            // which the replay below then replaces. state was read before launching, so it
            // reflects the selection at call time.
            if (channel != null && state?.item?.id != program.id) {
                onChannelClicked(channel)
            }
            val url = resolver.replayUrl(program, epg)
            // The start offset is the program's length times fraction, for example a 60 minute
            // program at 0.25 starts 15 minutes in.
            playTrigger.value = PlayableState(
                url,
                StreamType.Replay,
                epg.toKey(),
                (epg.end - epg.start) * fraction.toDouble()
            )
        }
    }

    /**
     * Steps in order: select the channel, request its live stream, mark it watched, and refresh
     * the recently watched flow. The profile switches only when the channel came from a category,
     * not from a built-in group. Then its programs are loaded and the current one is picked.
     */
    suspend fun onChannelClicked(uiState: ChannelUiState) {
        val epgResolver: EpgResolver by injection.di.instance()
        selectedChannelState.value = uiState

        playTrigger.value = PlayableState(
            uiState.item.playableUrl(),
            StreamType.Live,
            null,
            Duration.ZERO
        )

        channelResolver.markWatched(uiState.item)
        recentlyWatchedChanges.value = recentlyWatchedChanges.value + 1
        val profile = profileOfChannel(uiState.item.id)
        if (currentProfile.value?.id != profile.id) {
            if (uiState.kind is ContentReference) {
                onProfileChange(profile)
            }
        }
        val programs = epgResolver.repository.fetch(uiState.item.id)
        // With no programs, one placeholder is shown. The search below then finds nothing, since
        // minByOrNull gives null and no element equals null, so index 0 selects the placeholder.
        channelPrograms.value = if (programs.isEmpty()) listOf(placeholderEpg()) else programs

        // Select the program airing now, else the one starting closest to now
        val now = Clock.System.now()
        // Strict comparisons mean a program starting exactly now is not counted here. The fallback
        // still picks it, since its distance from now is zero.
        var index = programs.indexOfFirst { it.start < now && it.end > now }
        if (index < 0) {
            // Start distance counts past and future alike. At 20:00, starts at 19:00 and 20:30
            // give 60 and 30 minutes, so 20:30 wins.
            val closest = programs.minByOrNull { (now - it.start).absoluteValue }
            index = programs.indexOfFirst { it == closest }
        }
        currentProgramIndex.value = if (index >= 0) index else 0
    }

    // The playing channel's other sources, each listed in its category and labelled with its playlist
    suspend fun otherSources(): List<ChannelUiState> {
        val playing = selectedChannelState.value?.item ?: return emptyList()
        val profiles = profileResolver.getProfiles()
        // Each playlist's categories, loaded once for all its sources
        val categories = mutableMapOf<Long, List<Category>>()
        // Sources whose playlist profile is not found, or whose category is not among that
        // profile's live categories, are left out.
        return channelResolver.otherSources(playing).mapNotNull { channel ->
            val profile = findProfile(channel, profiles) ?: return@mapNotNull null
            val category = categories.getOrPut(profile.id) { categoryResolver.getCategories(Category.Type.Live, profile, true) }
                .firstOrNull { it.id == channel.categoryId }
            ChannelUiState(category ?: return@mapNotNull null, profile.toProfileTag(), channel)
        }
    }

    /**
     * listedSet is always updated, but a null set leaves channelsState as it was.
     */
    suspend fun onChannelSetSelected(set: NamedContent?) {
        listedSet.value = set
        if (set == null) {
            return
        }
        channelsState.value = loadChannels(set)
    }

    // The set the navigation panels open on: the one of the channel playing
    val playingSetIndex: Int
        get() = sets.value.indexOf(listedSet.value).coerceAtLeast(0)

    // A set selected in a navigation panel, when that panel is the one shown: the panel marks it and its channels are listed
    suspend fun onPanelSetSelected(panel: LiveTvFocus, position: Int, selectedSet: MutableStateFlow<NamedContent?>) {
        // Ignored unless the panel is the one shown, or when the position is out of range.
        // Channels are reloaded only when the set differs from the one listed.
        if (viewState.value != panel) return
        val set = sets.value.getOrNull(position) ?: return
        selectedSet.value = set
        if (set != listedSet.value) onChannelSetSelected(set)
    }

    /**
     * Does nothing until a profile is current.
     */
    suspend fun onGroupsChanged() {
        val profile = currentProfile.value ?: return
        val profileSets = findSets(profile)
        sets.value = profileSets
    }

    /**
     * The same profile id returns at once. Otherwise the sets are rebuilt and both counters are
     * bumped so the recently watched and favorite lists refilter for the new profile.
     */
    suspend fun onProfileChange(profile: Profile) {
        if (currentProfile.value?.id == profile.id) {
            return
        }
        currentProfile.value = profile
        val groups = findSets(profile)
        sets.value = groups
        recentlyWatchedChanges.value = recentlyWatchedChanges.value + 1
        favoritesChanges.value = favoritesChanges.value + 1
    }

    /**
     * Needs profilesState filled and a profile found for the selected channel; otherwise nothing
     * changes.
     */
    suspend fun onUIHidden() {
        val selected = selectedChannelState.value ?: return
        val profiles = profilesState.value
        val match = findProfile(selected.item, profiles) ?: return
        onProfileChange(match)
        onChannelSetSelected(selected.kind)
        channelOnUiHidden.value = selected
    }

    /**
     * Lists the set of the first listed channel again; no channel is tuned.
     */
    suspend fun selectFirstChannel() {
        val set = channelsState.value.firstOrNull()?.kind ?: return
        onChannelSetSelected(set)
    }

    // Tunes the channel the LivePlayer route asks for; the channels of its category are the ones to zap through
    suspend fun selectFirstChannel(selection: ChannelSelection, onSelected: (ChannelUiState?) -> Unit) {
        val profiles = profileResolver.getProfiles()
        profilesState.value = profiles
        // A Profile selection matches by id, a channel selection takes the channel's profile, and
        // any other selection takes the active profile. The fallback is the first profile; with
        // none, onSelected gets null.
        val profile = when (selection) {
            is ChannelSelection.Profile -> profiles.firstOrNull { it.id == selection.profileId }
            is ChannelSelection.ChannelInCategory -> profileOfChannel(selection.channelId)
            else -> profiles.firstOrNull { it.active }
        } ?: profiles.firstOrNull() ?: return onSelected(null)
        onProfileChange(profile)
        // The latest watched channel is looked up only for LatestChannel, and it supplies both
        // category and channel.
        val latest = if (selection == ChannelSelection.LatestChannel) channelResolver.recentlyWatched().firstOrNull() else null
        val categoryId = when (selection) {
            is ChannelSelection.ChannelInCategory -> selection.categoryId
            is ChannelSelection.Category -> selection.categoryId
            else -> latest?.categoryId
        }
        // The category asked for, listed in the panels or not (a subcategory they hide)
        onChannelSetSelected(categoryResolver.categories(profile).firstOrNull { it is ContentReference && it.id == categoryId } ?: sets.value.firstOrNull())
        // When the channel asked for is not in the listed set, the set's first channel is tuned
        // instead.
        val channelId = (selection as? ChannelSelection.ChannelInCategory)?.channelId ?: latest?.id
        val channel = channelsState.value.firstOrNull { it.item.id == channelId } ?: channelsState.value.firstOrNull()
        if (channel != null) {
            onChannelClicked(channel)
        }
        // Receives null only when the listed set has no channels.
        onSelected(channel)
    }

    // Hands each stream to tune to the screen's player
    suspend fun observePlayback(fragment: LiveTvFragment) {
        // Waits until the fragment has a player manager. It then never returns by itself, so
        // cancelling the caller's scope is what stops it.
        val controller = awaitNotNull { fragment.playerManager }
        playTrigger.filterNotNull().collect { controller.play(it) }
    }

    // The categories and groups of the panels are read again each time a navigation panel opens (groups change)
    suspend fun channelSets(fragment: LiveTvFragment) {
        // The current focus arrives first, so a panel already open reloads groups at once.
        // Repeating the same focus does not emit again.
        viewState.collect { if (it == LiveTvFocus.Navigation || it == LiveTvFocus.ChannelsGrid) onGroupsChanged() }
    }

    // A channel chosen in a navigation panel: tuned; the panel closes the time "Hide channels on click" of the live
    // TV interface page says after the choice, unless another panel is shown by then (disabled: it stays)
    fun playFromPanel(item: ChannelUiState) {
        // Tuning and closing run as separate coroutines. The panel is reset only if viewState
        // still holds the panel shown at selection time. A null hideAfterSelection ends the
        // closing coroutine, so the panel stays.
        viewModelScope.launch(Dispatchers.Default) {
            onChannelClicked(item)
        }
        val panel = viewState.value
        viewModelScope.launch {
            delay(liveTvPreferences.liveInterface.hideAfterSelection ?: return@launch)
            viewState.compareAndSet(panel, LiveTvFocus.None)
        }
    }

    // Shows the panel that has the focus, hides the others, and gives the panel shown the focus
    suspend fun observeFocus(fragment: LiveTvFragment) {
        // All view work runs on the main thread. Pending transactions are executed first, so the
        // hidden flags read below already reflect this focus.
        viewState.collect { focus ->
            withContext(Dispatchers.Main) {
                if (focus == LiveTvFocus.TopFrame) fragment.binding?.topFrameContainer?.alpha = 1f
                LiveTvNavigationVisibility(fragment, focus)()
                fragment.childFragmentManager.executePendingTransactions()
                fragment.childFragmentManager.fragments.filter { !it.isHidden }
                    .forEach { (it as? BaseBindingFragment<*>)?.onFocusRequestChanged(false) }
                if (focus == LiveTvFocus.TopFrame) fragment.topFrameShown()
            }
        }
    }

    suspend fun loadChannels(fragment: LiveTvFragment) {}

    // Overlays closed: the lists go back to the playing channel's profile and set, the ones zapping goes through
    suspend fun observeSelection(fragment: LiveTvFragment) {
        // Runs onUIHidden each time every overlay closes.
        viewState.collect { if (it == LiveTvFocus.None) onUIHidden() }
    }

    /**
     * Shows the target at once and tunes it after zapDelay, 100 ms when unset. Three presses 50 ms
     * apart tune only the third. The target is cleared one second after tuning, or as soon as a
     * newer zap cancels this one.
     */
    fun targetChannel(item: ChannelUiState) {
        zapJob?.cancel()
        zapJob = viewModelScope.launch(Dispatchers.Default) {
            try {
                targetChannelState.value = item
                val delayVal = liveTvPreferences.liveInterface.zapDelay ?: 100.toDuration(DurationUnit.MILLISECONDS)
                delay(delayVal)
                onChannelClicked(item)
                delay(1000)
            } finally {
                targetChannelState.value = null
            }
        }
    }

    /**
     * A channel with no flags becomes a favorite; otherwise the flag flips, stamped with the
     * current time. When it is the selected channel, that selection takes the stored result and
     * the sets are rebuilt, since findSets drops empty groups. The counter bump refreshes
     * favoriteChannels.
     */
    suspend fun toggleFav(item: ChannelUiState?) {
        if (item == null) {
            return
        }

        val flags = item.item.favorite
        var result = item.item
        result = result.copy(favorite = ContentFlags(flags == null || !flags.isFavorite, Clock.System.now()))
        val updated = channelResolver.toggleFavorite(result)
        if (selectedChannelState.value?.item?.id == updated.id) {
            selectedChannelState.value = selectedChannelState.value?.copy(item = updated)
            val profile = currentProfile.value
            if (profile != null) {
                val groups = findSets(profile)
                sets.value = groups
            }
        }

        favoritesChanges.value = favoritesChanges.value + 1
    }

    // Index of the program airing now, else of the one starting closest to now; -1 for an empty list
    private fun computeIndex(programs: List<EpgInfo>): Int {
        if (programs.isEmpty()) {
            return -1
        }
        // A single program is chosen whatever its times.
        if (programs.size == 1) {
            return 0
        }
        val now = Clock.System.now()
        val index = programs.indexOfFirst { isLiveAt(it, now) }
        if (index >= 0 && index < programs.size) {
            return index
        }
        // Start distance counts past and future alike, as in onChannelClicked.
        val closest = programs.minByOrNull { (now - it.start).absoluteValue } ?: return -1
        return programs.indexOf(closest)
    }
}

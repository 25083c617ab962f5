/*
 * Builds the live TV tab's home state: a side list of groups made of live categories and custom
 * channel groups, and rows of channels kept in a shared HomeRowsState. Four loaders run on IO
 * coroutines in viewModelScope. Each cancels its previous job, writes one field of state, then
 * calls state.update(). Init reruns these loaders whenever the favourites, history or profile
 * update streams emit, and the fragment can also trigger them through loadGroups and loadChannels.
 * A position chosen in the group list becomes selectedGroup, which selectionFlow turns into that
 * group's channels after a short pause.
 */
package com.solsanor.iptv.scenes.tabs.fragments.live_tv

import fr.nextv.domain.resolvers.ProfileResolver
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solsanor.iptv.scenes.tabs.fragments.series.GroupState
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ChannelResolver
import domain.PreferencesHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.datetime.Clock
import listeners.StateUtils
import app.home.ContentRow
import app.home.HomeRowsState
import home.RowStyle
import model.Profile
import model.Category
import content.GroupListItem
import content.GroupKind
import model.NamedContent
import di.inject

class HomeLiveTvViewModel : ViewModel() {

    private var channelsJob: Job? = null
    private var selectedName: String? = null
    /**
     * Each load function cancels its stored job before launching a new one, so a superseded load
     * is stopped before the next starts.
     */
    private var recentlyWatchedJob: Job? = null
    private var seriesJob: Job? = null
    private var favoritesJob: Job? = null
    private var categoriesJob: Job? = null
    private var categorizedJob: Job? = null

    val state = HomeRowsState()

    private val categoriesResolver: CategoriesResolver by inject()
    val channelResolver: ChannelResolver by inject()
    val context: Context by inject()

    val selectedCategory = MutableStateFlow<List<GroupState>>(emptyList())
    val groupItems = MutableStateFlow<List<GroupState>>(emptyList())
    val selectedGroup = MutableStateFlow<GroupState?>(null)

    /**
     * Puts the selectedCategory entries before the groupItems entries. Both sources are StateFlows
     * with initial values, so this emits as soon as it is collected.
     */
    val combinedState = combine(selectedCategory, groupItems) { selected, categories ->
        selected + categories
    }

    private val helper: PreferencesHelper by inject()

    val selectionFlow: kotlinx.coroutines.flow.Flow<Any?> = selectedGroup
        .flatMapLatest { group ->
            // short pause so that quick successive selections only load the last one
            delay(350)
            // A content group emits one channel list. A category group pairs the group with every
            // emission of state.rows. Null emits null.
            when (group) {
                is GroupState.ContentState -> flow<Any?> { emit(channelResolver.getChannels(group.content as NamedContent)) }
                is GroupState.CategoryState -> state.rows.mapLatest { channels -> group to channels }
                null -> flowOf(null)
            }
        }

    val loadingState: MutableStateFlow<Unit?> = MutableStateFlow(null)

    private val profileResolver: ProfileResolver by inject()
    /**
     * Started eagerly, so profiles are collected for the view model's whole lifetime, starting
     * from an empty list.
     */
    val profiles: StateFlow<List<Profile>> = profileResolver.observeProfiles()
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.Eagerly, emptyList())

    var categoryNames: List<String> = emptyList()

    init {
        val stateUtils: StateUtils by inject()

        viewModelScope.launch(Dispatchers.Default) {
            stateUtils.favoritesUpdates.collect { loadFavorites() }
        }

        viewModelScope.launch(Dispatchers.Default) {
            stateUtils.historyUpdates.collect { loadRecentlyWatched() }
        }

        viewModelScope.launch(Dispatchers.Default) {
            // A profile change reloads both the side list and category rows and the per-category
            // rows.
            stateUtils.profileUpdates.collect { profile ->
                loadCategories(profile)
                loadCategorized(profile)
            }
        }
    }

    fun loadCategories(profile: Profile?) {
        categoriesJob?.cancel()
        // With no profile, the group list and the custom-group rows are cleared at once, with no
        // coroutine involved.
        if (profile == null) {
            groupItems.value = emptyList()
            state.categories = emptyList()
            state.update()
            return
        }

        categoriesJob = viewModelScope.launch(Dispatchers.IO) {
            val categories = categoriesResolver.getCategories(model.Category.Type.Live, profile, false)
            // The fourth argument is true for custom groups with no channel ids. The built-in
            // recently added entry is always appended last.
            val groups = channelResolver.getGroups().map { GroupListItem(GroupKind.Custom(it.uuid), it.name, Clock.System.now(), it.channelIds.isEmpty()) } + GroupListItem(
                GroupKind.Builtin.RecentlyAdded,
                context.getString(R.string.recently_added),
                Clock.System.now(),
                false
            )
            // the recently added group has no row of its own
            state.categories = groups.mapNotNull { group ->
                if (group.kind != GroupKind.Builtin.RecentlyAdded) {
                    // The row key is the group kind's string form. Channels are fetched only when
                    // the row's flow is collected.
                    ContentRow(
                        group.kind.toString(),
                        group.name,
                        flow { emit(channelResolver.getChannels(group)) },
                        RowStyle.Simple,
                        true,
                        ContentRow.Size.Small
                    )
                } else {
                    null
                }
            }
            state.update()
            // Live categories come first, then the groups. Only Category entries can be hidden.
            // For example, three categories with one hidden plus two custom groups give 2 + 2 + 1
            // = 5 entries, while state.categories gets just 2 rows.
            groupItems.value = (categories + groups).mapNotNull { content ->
                if ((content as? Category)?.hidden == true) null else GroupState.ContentState(content)
            }
        }
    }

    fun loadCategorized(profile: Profile?) {
        categorizedJob?.cancel()
        if (profile == null) {
            // Without a profile, the per-category rows are emptied and published immediately.
            state.categorized = emptyList()
            state.update()
            return
        }

        categorizedJob = viewModelScope.launch(Dispatchers.IO) {
            val categories = categoriesResolver.getCategories(model.Category.Type.Live, profile, false)
            state.categorized = categories.mapNotNull { category ->
                if (!category.hidden) {
                    // There is one row per visible live category, keyed by its id, and its
                    // channels are loaded lazily like the group rows.
                    ContentRow(
                        "Channels of ${category.id}",
                        category.name,
                        flow { emit(channelResolver.getChannels(category)) },
                        RowStyle.Simple,
                        true,
                        ContentRow.Size.Small
                    )
                } else {
                    null
                }
            }
            state.update()
        }
    }

    fun loadFavorites() {
        favoritesJob?.cancel()
        favoritesJob = viewModelScope.launch(Dispatchers.IO) {
            // Favourites are sorted by ascending channel number. An empty list makes the row null,
            // so no favourites row is shown.
            val favorites = channelResolver.favorites().sortedBy { it.number }
            state.favorites = favorites
                .takeIf { it.isNotEmpty() }
                ?.let {
                    ContentRow(
                        "FavoriteChannels",
                        context.getString(R.string.my_watchlist),
                        flowOf(it),
                        RowStyle.Simple,
                        true,
                        ContentRow.Size.Small
                    )
                }
            state.update()
        }
    }

    fun loadRecentlyWatched() {
        recentlyWatchedJob?.cancel()
        recentlyWatchedJob = viewModelScope.launch(Dispatchers.IO) {
            // The most recently watched channel comes first, and an empty history clears the row
            // as with favourites.
            val recentlyWatched = channelResolver.recentlyWatched().sortedByDescending { it.lastWatched }
            state.recentlyWatched = recentlyWatched
                .takeIf { it.isNotEmpty() }
                ?.let {
                    ContentRow(
                        "RecentlyWatchedChannels",
                        context.getString(R.string.recently_watched),
                        flowOf(it),
                        RowStyle.Simple,
                        true,
                        ContentRow.Size.Small
                    )
                }
            state.update()
        }
    }

    // The fragment's side: the group list, the rows, the selected group and its channels
    val groups = groupItems
    val rows = state.rows
    val selection = selectedGroup
    /**
     * Only list results pass through as channels. A category selection emits a pair and a null
     * selection emits null, and both map to an empty list.
     */
    val channels = selectionFlow.map { (it as? List<*>).orEmpty().filterNotNull() }
    private val stateUtils: StateUtils by inject()

    fun selectGroup(position: Int) {
        // An out-of-range position sets the selection to null. After the pause, that empties
        // channels.
        selectedGroup.value = groups.value.getOrNull(position)
    }

    // The focused card is not shown anywhere else on this tab
    fun onItemSelected(item: Any?) {}

    // Each time the view starts: the current playlist's groups, then its rows (favourites and history may have changed)
    suspend fun loadGroups() = loadCategories(stateUtils.profileUpdates.first())

    suspend fun loadChannels() {
        // first() suspends until profileUpdates emits, then the category rows are loaded for that
        // profile.
        loadCategorized(stateUtils.profileUpdates.first())
        loadFavorites()
        loadRecentlyWatched()
        // The recently added loader gets this view model and the launched coroutine's scope, and
        // runs apart from the cancellable jobs above.
        viewModelScope.launch(Dispatchers.IO) { livetv.recent.LoadRecentlyAddedChannels(this@HomeLiveTvViewModel)(this) }
    }
}

/*
 * Shows one group or category of live channels in a dialog, loaded in onCreate, and lets the user
 * play, reorder, add or remove channels, delete a custom group, or clear the header's list. The
 * screen state lives in MutableStateFlows, and coroutines started in onScopeCreated collect them
 * to redraw the buttons, the header and the list. Sort mode copies channels into orderedChannels,
 * D-pad up and down move the selected channel within that copy, and the sort card saves the copy.
 * Each change goes through ChannelResolver or CategoriesResolver, then viewModel.onGroupsChanged,
 * then a refresh or popBackStack. Edits that need a GroupKind.Custom key return without effect for
 * other kinds.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentDialog
import androidx.compose.ui.unit.dp
import androidx.appcompat.app.AlertDialog
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import com.solsanor.iptv.databinding.FragmentGroupDetailsBinding
import com.solsanor.iptv.utils.BindingDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ChannelResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import livetv.ChannelUiState
import presenters.ItemPresenter
import filters.GroupFilters
import content.ContentFlags
import content.ContentReference
import content.GroupKind
import content.kind
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.utils.profileOfCategory
import kotlinx.datetime.Clock
import content.GroupListItem
import content.NamedContent
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import navigation.NavRoute
import navigation.myNavGraphViewModels
import navigation.navigateTo

/**
 * Acts as its own dialog key listener, so back and D-pad keys can drive selection and sort mode
 * before the dialog handles them.
 */
class GroupDetailsFragment : BindingDialogFragment<FragmentGroupDetailsBinding>(FragmentGroupDetailsBinding::inflate),
    DialogInterface.OnKeyListener {
    internal val channelResolver: ChannelResolver by inject()
    /**
     * Kept as a Lazy and read through value only when a category is hidden from the header's
     * action.
     */
    internal val categoryResolver: Lazy<CategoriesResolver> = inject()
    private val profileResolver: ProfileResolver by inject()
    // The live player the panels opened this from: it plays the channels
    private val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    /**
     * True while sorting; in that state the list shows orderedChannels and clicks select a channel
     * instead of opening the options dialog.
     */
    internal val selectionMode = MutableStateFlow(false)
    /**
     * Read by the sort and select buttons as a gate and collected to redraw the buttons; nothing
     * in this class sets it.
     */
    internal val editable = MutableStateFlow(false)
    /**
     * The group or category on screen; its kind decides which actions apply, and only a
     * GroupKind.Custom kind yields the key used for edits.
     */
    internal val channelSet = MutableStateFlow<NamedContent?>(null)
    internal val channels = MutableStateFlow<List<ChannelUiState>>(emptyList())
    /**
     * Working copy of the order during sort mode; channels stays unchanged until the sort card
     * saves this list.
     */
    internal val orderedChannels = MutableStateFlow<List<ChannelUiState>>(emptyList())
    /**
     * Channel last clicked outside selection mode, read later by the options dialog's buttons.
     */
    private var pendingChannel: ChannelUiState? = null
    /**
     * Channel picked to be moved; it is also handed to ItemPresenter, and null means no channel is
     * moving.
     */
    private val selectedChannel = MutableStateFlow<ChannelUiState?>(null)
    private val sortEnabled = MutableStateFlow(false)

    /**
     * Options shown when a channel is clicked outside selection mode: play it or remove it from the group
     */
    private val optionsDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(requireContext()).run {
            setTitle(R.string.information)
            setNegativeButton(R.string.play) { _, _ ->
                pendingChannel?.let { play(it) }
            }
            setPositiveButton(R.string.remove_from_group) { _, _ ->
                val channel = pendingChannel ?: return@setPositiveButton
                // Saves the group without every entry of that id, which persists the list and
                // reloads it; for a non-custom group saveChannels returns without saving.
                saveChannels(channels.value.filter { it.id != channel.id })
            }
            create()
        }
    }

    /**
     * List adapter that handles Channels and provides their presentation
     */
    private val listAdapter = ArrayObjectAdapter(
        ItemPresenter(selectedChannel) {
            if (selectionMode.value) { // Toggle the selection of the clicked channel
                // Clicking the selected channel again clears the selection, while clicking another
                // channel replaces it, so at most one channel moves at a time.
                selectedChannel.value = if (it.id == selectedChannel.value?.id) null else it
            } else {
                pendingChannel = it
                optionsDialog.show()
            }
        }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The key listener goes on the dialog itself, so onKey sees keys before the dialog closes
        // on back.
        return super.onCreateDialog(savedInstanceState).also { it.setOnKeyListener(this) }
    }

    override fun FragmentGroupDetailsBinding.onBindDialog(dialog: ComponentDialog) {
        listView.itemAnimator = DefaultItemAnimator()
        // Limits the number of text lines of the sort card
        with(sort.binding) {
            actionTitle.maxLines = 2
            actionSubtitle.maxLines = 3
        }
        // Sets default item spacing for this LeanbackGridView
        listView.setItemSpacing(16.dp.roundToPx())
        listView.adapter = ItemBridgeAdapter(listAdapter)
        sortButton.setOnClickListener {
            // Sort mode: a channel chosen moves up and down, the sort card saves the order
            if (!editable.value || selectionMode.value) return@setOnClickListener
            // Starts the order from the current list, so moves edit a copy and back can drop them
            // unsaved.
            orderedChannels.value = channels.value
            selectionMode.value = true
            listView.requestFocus()
        }
        playButton.setOnClickListener {
            // Plays the group's channels from the first one
            if (!selectionMode.value) channels.value.firstOrNull()?.let { play(it) }
        }
        selectButton.setOnClickListener {
            // Channels to add: the add-several-channels screen hands them back under "ids"
            if (!selectionMode.value && editable.value) findNavController().navigateTo(NavRoute.MultipleChannels)
        }
        edit.setOnClickListener(listeners.ClickHandler(3, this@GroupDetailsFragment))
        delete.setOnClickListener {
            // Only a custom group has a key to delete; for other kinds the click does nothing.
            val key = ((channelSet.value as? GroupListItem)?.kind as? GroupKind.Custom)?.key ?: return@setOnClickListener
            lifecycleScope.launch { channelResolver.deleteGroup(key); viewModel.onGroupsChanged(); findNavController().popBackStack() }
        }
        actionCard.setOnClickListener {
            // The header's action: the watchlist or the history cleared, or the category hidden
            val group = channelSet.value ?: return@setOnClickListener
            lifecycleScope.launch {
                when {
                    // Hides the category by saving a copy with hidden set, under the profile that
                    // owns it; if no profile is found nothing is saved, but the dialog still
                    // closes.
                    group is ContentReference -> group.id.profileOfCategory(profileResolver.getProfiles())
                        ?.let { categoryResolver.value.saveCategories(it, listOf(group.copy(hidden = true))) }
                    group.kind == GroupKind.Builtin.Favorites ->
                        channels.value.forEach { channelResolver.toggleFavorite(it.item.copy(favorite = ContentFlags(false, Clock.System.now()))) }
                    group.kind == GroupKind.Builtin.RecentlyWatched -> channels.value.forEach { channelResolver.removeFromHistory(it.item) }
                }
                // Runs after every branch, including when the group matches none of them.
                viewModel.onGroupsChanged(); findNavController().popBackStack()
            }
        }
        sort.run {
            binding.actionSubtitle.setText(R.string.click_back_to_cancel)
            // Only saveChannels depends on the if; leaving selection mode and clearing the
            // selection happen on every click.
            setOnClickListener { if (selectionMode.value) saveChannels(orderedChannels.value); selectionMode.value = false; selectedChannel.value = null }
        }
    }

    override fun onScopeCreated(scope: CoroutineScope) {
        // The "ids" entry is null until the add-several-channels screen returns a list through
        // this back stack entry's saved state.
        val ids = findNavController().currentBackStackEntry!!.savedStateHandle
            .getStateFlow<List<String>?>("ids", null)

        scope.launch(Dispatchers.Main) {
            ids.addChosenChannels()
        }
        scope.launch(Dispatchers.Main) {
            selectionMode.collectLatest { updateActionButtons(it) }
        }
        scope.launch(Dispatchers.Main) {
            editable.collectLatest { updateEditableState(it) }
        }
        scope.launch(Dispatchers.Main) {
            channelSet.collectLatest { refreshHeader(it) }
        }
        scope.launch(Dispatchers.Main) {
            // Combining the three flows redraws the list when the mode, the loaded channels or the
            // working order changes.
            combine(selectionMode, channels, orderedChannels) { selectionMode, channels, orderChannels ->
                Triple(selectionMode, channels, orderChannels)
            }.collectLatest { (selectionMode, channels, orderChannels) ->
                refreshChannels(selectionMode, channels, orderChannels)
            }
        }
    }

    /**
     * Loads the channels of this group or category
     * @param lazily Whether the job is only created lazily instead of being started right away
     */
    fun refresh(lazily: Boolean): Job {
        val bundle = requireArguments()
        val groupId = bundle.getString("groupId")!!
        // The argument must hold a Type, and groupId must be present, or these lines throw.
        val type = bundle.getSerializable("type") as Type
        val request = GroupFilters.Filter(type, groupId)
        // Runs on the IO dispatcher; with lazily true the job waits until the caller starts it.
        return lifecycleScope.launch(
            Dispatchers.IO,
            start = if (lazily) CoroutineStart.LAZY else CoroutineStart.DEFAULT
        ) {
            refreshItems(request, this@GroupDetailsFragment)
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {

            // Back is consumed on both key actions in selection mode, but the mode ends only on
            // the release, so the press cannot close the dialog; any exception falls back to
            // false.
            KeyEvent.KEYCODE_BACK -> {
                runCatching {
                    // In selection mode, back leaves the selection mode instead of closing the dialog
                    if (selectionMode.value) {
                        if (event.action != KeyEvent.ACTION_DOWN) {
                            selectionMode.value = false
                            selectedChannel.value = null
                        }
                        true
                    } else false
                }.getOrDefault(false)
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                runCatching {
                    if (selectedChannel.value != null) {
                        if (event.action != KeyEvent.ACTION_DOWN) {
                            val current = orderedChannels.value
                            val position = current.indexOfFirst { it.id == selectedChannel.value?.id }
                            // A channel not found, or already last, consumes the key without
                            // moving. For example, [A, B, C] with B at 1 becomes [A, C, B].
                            if (position == -1 || position >= (current.size - 1)) return@runCatching true
                            // Move the selected channel one place down
                            orderedChannels.value = ArrayList(current).apply {
                                add(position + 1, removeAt(position))
                            }
                        }
                        true
                    }
                    // In selection mode the key is consumed while the sort card has focus
                    else if (selectionMode.value && binding?.sort?.hasFocus() == true) true
                    else false
                }.getOrDefault(false)
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                runCatching {
                    if (selectedChannel.value != null) {
                        if (event.action != KeyEvent.ACTION_DOWN) {
                            val current = orderedChannels.value
                            val position = current.indexOfFirst { it.id == selectedChannel.value?.id }
                            // Covers both a channel not found (-1) and one already first; either
                            // way the key is consumed and nothing moves.
                            if (position <= 0) return@runCatching true
                            // Move the selected channel one place up
                            orderedChannels.value = ArrayList(current).apply {
                                add(position - 1, removeAt(position))
                            }
                        }
                        true
                    }
                    // In selection mode the key is consumed while the sort card has focus
                    else if (selectionMode.value && binding?.sort?.hasFocus() == true) true
                    else false
                }.getOrDefault(false)
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                runCatching {
                    // While a channel is selected, left is swallowed so focus cannot leave the
                    // list mid-move.
                    if (selectedChannel.value != null) true // reorder mode: intercepts all events
                    else if (selectionMode.value) {
                        // Focus jumps to the sort card on the press only, so the release does not
                        // act a second time.
                        if (event.action == KeyEvent.ACTION_DOWN) binding?.sort?.requestFocus()
                        // Always return true in selection mode
                        true
                    } else false
                }.getOrDefault(false)
            }

            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts at once on creation, before the view and the collecting coroutines
        // exist.
        refresh(lazily = false)
    }

    // The channels chosen on the add-several-channels screen join the group
    private suspend fun StateFlow<List<String>?>.addChosenChannels() = filterNotNull().collect { ids ->
        val key = ((channelSet.filterNotNull().first() as? GroupListItem)?.kind as? GroupKind.Custom)?.key ?: return@collect
        channelResolver.addToGroup(key, ids.map { it.toLong() })
        // Clearing the entry to null stops a later collection from adding the same ids again.
        findNavController().currentBackStackEntry?.savedStateHandle?.set("ids", null)
        viewModel.onGroupsChanged()
        refresh(false)
    }

    /**
     * The argument is unused; updateActionButtons reads editable.value itself, so only the
     * selection mode is passed.
     */
    private fun updateEditableState(editable: Boolean) = updateActionButtons(selectionMode.value)

    private fun refreshHeader(group: NamedContent?) = group?.let { updateHeader(this, it) }

    // Sort mode lists the channels in the order being made
    private fun refreshChannels(selectionMode: Boolean, channels: List<ChannelUiState>, orderChannels: List<ChannelUiState>) =
        listAdapter.setItems(if (selectionMode) orderChannels else channels, null)

    // The live player plays the channel, as its navigation panels do
    private fun play(channel: ChannelUiState) {
        viewModel.playFromPanel(channel)
        // Closes this dialog so the player is in view once it switches to the channel.
        findNavController().popBackStack()
    }

    // Keeps these channels in the group, in this order
    private fun saveChannels(list: List<ChannelUiState>) {
        val key = ((channelSet.value as? GroupListItem)?.kind as? GroupKind.Custom)?.key ?: return
        // Ids are stored in list order, so the saved order is the displayed one; the refresh then
        // reloads the group.
        lifecycleScope.launch { channelResolver.saveGroupChannels(key, list.map { it.id }); viewModel.onGroupsChanged(); refresh(false) }
    }

    enum class Type {
        Category, Group
    }
}

/*
 * Runs the live TV player screen: it owns the player, stacks overlay child fragments hidden above
 * it, and routes remote-control keys to playback, channel zapping or focus changes. onViewCreated
 * turns the navigation arguments into a ChannelSelection and starts selecting in the view model's
 * scope. setupViews adds the overlays hidden, and launchRestartableJobs collects overlayVisible to
 * show or hide them, starting the view model observers, the premium limit watcher, the error
 * dialog and the zap card alongside. onResume creates or reuses the ExoPlayerController and
 * onDestroyView releases it. Keys go through onKey to handleChannelKey, and viewModel.viewState
 * decides whether a key zaps channels or reaches an overlay.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.scenes.live_tv.navigation.horizontal.HorizontalNavFragment
import com.solsanor.iptv.scenes.live_tv.navigation.vertical.VerticalNavFragment
import com.solsanor.iptv.scenes.live_tv.top_frame.channels_grid.ChannelsGridFragment
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.awaitNotNull
import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R
import common.Logger
import preferences.LiveTvPreferences
import app.databinding.PlayerScreenBinding
import di.inject
import keybindings.KeyAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.datetime.Clock
import fr.nextv.domain.resolvers.EpgResolver
import livetv.ChannelInfoState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livetv.ChannelSelection
import livetv.LiveTvFocus
import model.Category
import navigation.NavRoute
import navigation.myNavGraphViewModels
import navigation.navigateTo
import player.ExoPlayerController
import subscription.PremiumResolver
import scenes.timeline.TimeLineFragment
import app.livetv.topframe.LiveTvTopFrameFragment
import ui.legacyActivity

class LiveTvFragment : BaseBindingFragment<PlayerScreenBinding>(LiveTvBindingInflater), View.OnKeyListener {
    /**
     * Null until the first onResume and set back to null in onDestroyView, so the next onResume
     * builds a fresh controller; trackPlaying suspends until it is set.
     */
    var playerManager: ExoPlayerController? = null

    /**
     * The previous key event seen while focus is None, kept so a short press is acted on only when
     * an ACTION_DOWN is followed by an ACTION_UP of the same key; cleared after a long press and
     * whenever focus is elsewhere.
     */
    var lastKeyEvent: KeyEvent? = null

    /**
     * True shows every overlay container and false hides them; set false by any non-back key and
     * one second after setupViews, and set true by a short back press when the exit mode is not
     * SimpleClick.
     */
    val overlayVisible = MutableStateFlow(false)

    val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()

    val liveTvPreferences: LiveTvPreferences by inject()
    private val preferencesHelper: domain.PreferencesHelper by inject()

    /**
     * The vertical overlay layout slides each container in from its own edge with the slide sets
     * below, while the horizontal layout fades every container with this one.
     */
    val fadeAnim = LiveTvTopFrameFragment.Animation(
        enter = android.R.anim.fade_in,
        exit = android.R.anim.fade_out,
        popEnter = android.R.anim.fade_in,
        popExit = android.R.anim.fade_out
    )
    val slideLeftAnim = LiveTvTopFrameFragment.Animation(
        enter = R.anim.slide_in_from_left,
        exit = R.anim.slide_out_to_left,
        popEnter = R.anim.slide_in_from_left,
        popExit = R.anim.slide_out_to_left
    )
    val slideTopAnim = LiveTvTopFrameFragment.Animation(
        enter = R.anim.slide_in_from_top,
        exit = R.anim.slide_out_to_top,
        popEnter = R.anim.slide_in_from_top,
        popExit = R.anim.slide_out_to_top
    )
    val slideBottomAnim = LiveTvTopFrameFragment.Animation(
        enter = R.anim.slide_in_from_bottom,
        exit = R.anim.slide_out_to_bottom,
        popEnter = R.anim.slide_in_from_bottom,
        popExit = R.anim.slide_out_to_bottom
    )

    /**
     * Built lazily on first use, once the fragment is attached so requireContext succeeds; a
     * single instance is kept so trackPlaying shows and dismisses the same dialog.
     */
    val exceedDialog: AlertDialog by lazy {
        val builder = MaterialAlertDialogBuilder(requireContext(), 0)
        builder.setTitle(R.string.information)
        builder.setMessage(R.string.snack_message_premium_livetv_exceed)
        builder.setPositiveButton(android.R.string.ok, null).create()
    }

    /**
     * Suspends until the player exposes a playback state. A DeviceAuthorized user only gets a log
     * line and the function returns; for anyone else it follows limitReached for as long as the
     * calling scope lives, showing the exceed dialog on true and dismissing it on false.
     */
    private suspend fun trackPlaying() {
        val playbackState = awaitNotNull { playerManager?.playbackState }
        val resolver: PremiumResolver by inject()
        when (resolver.getUserStatus().authorization) {
            AuthorizationStatus.DeviceAuthorized -> {
                Logger.debug("Live tv chronometer", "Chrono won't tick, user is vip")
            }
            else -> {
                // collectLatest never completes on its own, so this coroutine ends only when the
                // scope from launchRestartableJobs is cancelled.
                playbackState.limitReached.collectLatest { exceeded ->
                    exceedDialog.let { dialog ->
                        if (exceeded) {
                            // The isShowing checks keep a repeated true from showing the dialog
                            // twice and a false from dismissing a dialog that is not up.
                            if (dialog.isShowing.not()) {
                                dialog.show()
                            }
                        } else {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the keep-screen-on flag that onResume adds, detaches the player from the view before
     * releasing it so the view never holds a released player, then nulls the field so onResume
     * creates a new controller.
     */
    override fun onDestroyView() {
        val window = requireActivity().window!!
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
        binding?.playerView?.player = null
        playerManager?.release()
        playerManager = null
    }

    /**
     * Keeps the screen on while the player is in front, shows the hint dialog once, and attaches a
     * controller to the player view, reusing the existing one across pause and resume.
     */
    override fun onResume() {
        val window = requireActivity().window!!
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The flag is saved before the dialog is built, so the hint appears on the first resume
        // only, whether or not the user opens settings from it.
        if (!liveTvPreferences.liveTvHintShown) {
            liveTvPreferences.liveTvHintShown = true
            val builder = MaterialAlertDialogBuilder(requireContext(), 0)
            builder.setTitle(R.string.information)
            builder.setMessage(R.string.live_tv_hint_dialog)
            builder.setNegativeButton(R.string.ok, null)
                .setPositiveButton(R.string.settings) { _, _ ->
                    findNavController().navigateTo(NavRoute.Settings)
                }
                .create()
                .show()
        }
        // The controller is bound to lifecycleScope, the view model's view state and the player
        // preferences; an existing controller is kept as is, so it is not rebuilt with changed
        // preferences until onDestroyView clears it.
        val controller = playerManager ?: ExoPlayerController(requireActivity(), true, lifecycleScope, viewModel.getViewState(), liveTvPreferences.liveTvPlayer)
        binding?.playerView?.player = controller.player
        playerManager = controller
        super.onResume()
    }

    /**
     * Builds the selection with this precedence: channel and category give ChannelInCategory, a
     * category alone gives Category, then a profile, then resumeLatestChannel, else FirstChannel.
     * Example: channelId 5, categoryId -1, profileId 3 matches neither of the first two branches
     * and gives Profile(3), so a channel id without a category is not used.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel
        val arguments = requireArguments()
        // -1 in the arguments stands for "not set"
        val args = NavRoute.LivePlayer(
            arguments.getBoolean("resumeLatestChannel", false),
            arguments.getLong("channelId", -1L).takeIf { it != -1L },
            arguments.getLong("categoryId", -1L).takeIf { it != -1L },
            arguments.getLong("profileId", -1L).takeIf { it != -1L }
        )
        val channelId = args.channelId
        val categoryId = args.categoryId
        val profileId = args.profileId
        val selection = when {
            channelId != null && categoryId != null -> ChannelSelection.ChannelInCategory(channelId, categoryId)
            channelId == null && categoryId != null -> ChannelSelection.Category(categoryId)
            profileId != null -> ChannelSelection.Profile(profileId)
            args.resumeLatestChannel -> ChannelSelection.LatestChannel
            else -> ChannelSelection.FirstChannel
        }
        // A programme to replay, handed by the screen that opened the player (EPG, catch-up)
        val replay = findNavController().previousBackStackEntry?.savedStateHandle?.remove<content.EpgInfo>("epg")
        // Cancels every job still running in the view model's scope, such as selection work
        // started by an earlier view, before starting a new selection so two selections do not
        // race.
        model.viewModelScope.coroutineContext.cancelChildren()
        model.viewModelScope.launch(Dispatchers.Default) {
            // The replay starts at position 0f on the channel the selection settled on, and only
            // when a programme was handed over.
            model.selectFirstChannel(selection) { channel -> if (replay != null) model.launchReplay(replay, 0f, channel) }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Adds all five overlays hidden in one transaction; replaceChildFragment later relies on each
     * container already holding a fragment. The navigation overlay is picked once here from the
     * vertical or horizontal preference.
     */
    override fun PlayerScreenBinding.setupViews() {
        val binding = binding
        if (binding != null) {
            // The top frame container starts fully transparent.
            binding.topFrameContainer.alpha = 0f
            val transaction = childFragmentManager.beginTransaction()
            val channelsGridFragment = ChannelsGridFragment()
            transaction.add(R.id.channelsGridContainer, channelsGridFragment)
            transaction.hide(channelsGridFragment)
            val topFrameFragment = LiveTvTopFrameFragment()
            transaction.add(R.id.topFrameContainer, topFrameFragment)
            transaction.hide(topFrameFragment)
            val navigationFragment = if (liveTvPreferences.liveInterface.overlaysAsVertical)
                VerticalNavFragment()
            else
                HorizontalNavFragment()
            transaction.add(R.id.navigationContainer, navigationFragment)
            transaction.hide(navigationFragment)
            val timeLineFragment = TimeLineFragment()
            transaction.add(R.id.timeLineContainer, timeLineFragment)
            transaction.hide(timeLineFragment)
            val epgGridFragment = EpgGridFragment()
            transaction.add(R.id.epgContainer, epgGridFragment)
            transaction.hide(epgGridFragment)
            transaction.commit()

            // overlayVisible already starts false and a state flow skips equal values, so this
            // only hides the overlays if something set the flag to true within the first second.
            binding.rootLayout.postDelayed({
                overlayVisible.value = false
            }, 1000L)
        }

        // The buffering spinner follows the player preference: always shown or never shown.
        val type = if (liveTvPreferences.liveTvPlayer.showBufferingLoader) {
            StyledPlayerView.SHOW_BUFFERING_ALWAYS
        } else {
            StyledPlayerView.SHOW_BUFFERING_NEVER
        }
        playerView.setShowBuffering(type)
    }

    /**
     * Every job runs in the given scope, so cancelling the scope stops all collectors. Jobs that
     * touch views or dialogs run on Main; the view model observers run on Default.
     */
    override fun launchRestartableJobs(scope: CoroutineScope) {
        val model = viewModel
        scope.launch(Dispatchers.Main) {
            // collectLatest restarts the block for each new value. The EPG container is only ever
            // hidden here, and only when it is showing; each other container gets its own
            // transaction through replaceChildFragment.
            overlayVisible.collectLatest {
                when (liveTvPreferences.liveInterface.overlaysAsVertical) {
                    true -> {
                        with(childFragmentManager) {
                            // IMPORTANT: hide epg first
                            val epg = findFragmentById(R.id.epgContainer)
                            if (epg?.isHidden == false) {
                                replaceChildFragment(
                                    R.id.epgContainer,
                                    show = false,
                                    anim = fadeAnim
                                )
                            }
                            // normal flow
                            replaceChildFragment(
                                R.id.navigationContainer,
                                show = it,
                                anim = slideLeftAnim
                            )
                            replaceChildFragment(
                                R.id.topFrameContainer,
                                show = it,
                                anim = slideTopAnim
                            )
                            replaceChildFragment(
                                R.id.channelsGridContainer,
                                show = it,
                                anim = slideLeftAnim
                            )
                            replaceChildFragment(
                                R.id.timeLineContainer,
                                show = it,
                                anim = slideBottomAnim
                            )
                        }
                    }
                    false -> {
                        with(childFragmentManager) {
                            // IMPORTANT: hide epg first
                            val epg = findFragmentById(R.id.epgContainer)
                            if (epg?.isHidden == false) {
                                replaceChildFragment(
                                    R.id.epgContainer,
                                    show = false,
                                    anim = fadeAnim
                                )
                            }
                            // normal flow
                            replaceChildFragment(R.id.navigationContainer, show = it, anim = fadeAnim)
                            replaceChildFragment(R.id.channelsGridContainer, show = it, anim = fadeAnim)
                            replaceChildFragment(R.id.topFrameContainer, show = it, anim = fadeAnim)
                            replaceChildFragment(R.id.timeLineContainer, show = it, anim = fadeAnim)
                        }
                    }
                }
            }
        }

        // Runs on Main because it shows and dismisses the exceed dialog.
        scope.launch(Dispatchers.Main) {
            trackPlaying()
        }

        // Each observer receives this fragment and runs until the scope is cancelled.
        scope.launch(Dispatchers.Default) { model.channelSets(this@LiveTvFragment) }
        scope.launch(Dispatchers.Default) { model.observeFocus(this@LiveTvFragment) }
        scope.launch(Dispatchers.Default) { model.loadChannels(this@LiveTvFragment) }
        scope.launch(Dispatchers.Default) { model.observeSelection(this@LiveTvFragment) }
        scope.launch(Dispatchers.Default) { model.observePlayback(this@LiveTvFragment) }
        // An error the player reports shows the error dialog, once
        scope.launch(Dispatchers.Main) {
            // Clearing the value before showing the dialog stops a restarted collector from
            // showing the same error twice, and lets a later error equal to this one be emitted
            // again.
            model.playbackError.filterNotNull().collect { model.playbackError.value = null; LiveTvErrorDialog(this@LiveTvFragment, it, model)() }
        }
        // The zapping card shows the channel zapped to while the zap waits
        scope.launch(Dispatchers.Default) {
            // For each new zap target, looks up that channel's programme airing now and updates
            // the zapping card on Main; a null target passes a null state.
            model.targetChannelState.collectLatest { target ->
                val epgResolver: EpgResolver by inject()
                val now = Clock.System.now()
                // The airing entry is the first one with start strictly before now and end
                // strictly after. Example: an entry from 20:00 to 21:00 matches at 20:30 but not
                // at exactly 21:00.
                val state = target?.let { ChannelInfoState(ChannelInfoState.Channel(it.item, epgResolver.repository.fetch(it.id).firstOrNull { e -> e.start < now && e.end > now })) }
                withContext(Dispatchers.Main) { LiveTvChannelInfoUpdate(this@LiveTvFragment, state)() }
            }
        }
    }

    /**
     * Any key but back hides the overlays and runs the bound action. Back leaves the screen on a
     * long press or in SimpleClick exit mode, and otherwise shows the overlays.
     */
    fun handleChannelKey(keyCode: Int, isLongPress: Boolean) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            overlayVisible.value = false
            // Bindings map each action to an optional key binding; the first entry whose key code
            // and long-press flag both match wins. With no match the action is null, and the only
            // effect is the hidden overlays.
            val keyAction = liveTvPreferences.liveInterface.keyBindings.bindings.toList()
                .find { it.second?.keyCode == keyCode && it.second?.isLongClick == isLongPress }?.first
            when (keyAction) {
                KeyAction.ShowGrid -> {
                    viewModel.viewState.value = LiveTvFocus.ChannelsGrid
                }
                KeyAction.ShowNavigation -> {
                    viewModel.viewState.value = LiveTvFocus.Navigation
                }
                KeyAction.ShowBanner -> {
                    viewModel.viewState.value = LiveTvFocus.TopFrame
                }
                KeyAction.ShowTimeLine -> {
                    viewModel.viewState.value = LiveTvFocus.Details
                }
                KeyAction.ShowEpg -> {
                    viewModel.viewState.value = LiveTvFocus.Epg
                }
                KeyAction.ShowDetails -> {
                    val channel = viewModel.selectedChannelState.value
                    if (channel != null) {
                        val source = channel.kind
                        findNavController().navigateTo(
                            NavRoute.GroupChannel(
                                channel.item.id,
                                if (source is Category) source.id else -1L
                            )
                        )
                    }
                }
                // Zapping moves one step through channelsState from the pending target channel, or
                // from the selected channel when no zap is pending. Example: with [A, B, C] and B
                // current, Up targets C and Down targets A; at C, Up finds no index 3 and nothing
                // changes.
                KeyAction.ChannelUp, KeyAction.ChannelDown -> run {
                    // update target channel
                    val vm = viewModel
                    var currentChannel = vm.selectedChannelState.value ?: return@run
                    // Starting from the pending target lets repeated presses keep moving, so three
                    // Up presses go three channels on even before the first zap finishes.
                    vm.targetChannelState.value?.let { c -> currentChannel = c }
                    val set = vm.channelsState.value
                    val index = set.indexOfFirst { it.id == currentChannel.id }
                    val newIndex = when (keyAction) {
                        KeyAction.ChannelUp -> index + 1
                        else -> index - 1
                    }
                    // A current channel missing from the set gives index -1, and the key is
                    // ignored.
                    if (index != -1) {
                        set.getOrNull(newIndex)?.let {
                            vm.targetChannel(it)
                        }
                    }
                }
                else -> {}
            }
            if (keyAction != null && isLongPress) {
                // hand the handled key over to the activity
                legacyActivity()?.pendingKeyCode = keyCode
            }
            return
        }
        // With no current destination the controller goes to Home as single top instead of
        // popping; in both cases the key code is handed to the activity first.
        if (isLongPress) {
            if (findNavController().currentDestination == null) {
                legacyActivity()?.pendingKeyCode = keyCode
                findNavController().navigateTo(NavRoute.Home) { launchSingleTop = true }
                return
            }
            legacyActivity()?.pendingKeyCode = keyCode
            findNavController().popBackStack()
        } else if (preferencesHelper.exitMode == domain.PreferencesHelper.ExitMode.SimpleClick) {
            if (findNavController().currentDestination == null) {
                legacyActivity()?.pendingKeyCode = keyCode
                findNavController().navigateTo(NavRoute.Home) { launchSingleTop = true }
                return
            }
            legacyActivity()?.pendingKeyCode = keyCode
            findNavController().popBackStack()
        } else {
            // In any other exit mode a short back press only brings the overlays back.
            overlayVisible.value = true
        }
    }

    // The top frame shown, or a key pressed there: its auto-hide starts again
    fun topFrameShown() = (childFragmentManager.findFragmentById(R.id.topFrameContainer) as? BaseBindingFragment<*>)?.onFocusRequestChanged(true)

    /**
     * Shows or hides the fragment already placed in the container rather than replacing it; the !!
     * means setupViews must have added it first. Each call commits its own transaction, which the
     * manager runs asynchronously.
     */
    fun replaceChildFragment(containerId: Int, show: Boolean, anim: LiveTvTopFrameFragment.Animation) {
        val fragment = childFragmentManager.findFragmentById(containerId)!!
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(anim.enter, anim.exit, anim.popEnter, anim.popExit)
        if (show) {
            transaction.show(fragment)
        } else {
            transaction.hide(fragment)
        }
        transaction.commit()
    }

    /**
     * Order of handling: refresh the current programme, then the media keys, then zapping when no
     * overlay has focus, then back forwarded to the visible overlay. Any other key returns false
     * and goes on to the view system's usual dispatch.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Runs on every key event, including the media keys and ACTION_UP events.
        viewModel.updateCurrentProgram(false)
        val currentState = viewModel.viewState.value

        // The media keys are consumed on both down and up but act only on ACTION_UP, so one press
        // toggles playback once.
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            if (event.action == KeyEvent.ACTION_UP) {
                playerManager?.togglePlayPause()
            }
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (event.action == KeyEvent.ACTION_UP) {
                playerManager?.player?.pause()
            }
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (event.action == KeyEvent.ACTION_UP) {
                playerManager?.player?.play()
            }
            return true
        }

        // With focus None every key is consumed here, even keys with no binding.
        if (currentState == LiveTvFocus.None) {
            // handle channel keyup,down
            // This implements: preventing from rapid switch channels with keep 'Up' or 'Down' keys
            val prevEvent = lastKeyEvent
            lastKeyEvent = event
            // Clearing the stored event means the ACTION_UP that ends a long press finds no stored
            // event and does not fire a short action as well.
            if (event.isLongPress) {
                lastKeyEvent = null
                handleChannelKey(event.keyCode, isLongPress = true)
                return true
            }

            // Example: DOWN then UP of the same key fires the short action once, on UP; a DOWN of
            // one key followed by an UP of another fires nothing.
            if (prevEvent != null && prevEvent.keyCode == event.keyCode) {
                if (prevEvent.action == KeyEvent.ACTION_DOWN && event.action == KeyEvent.ACTION_UP) {
                    // It's safe to perform channel switch here where ACTION_DOWN and ACTION_UP handled
                    handleChannelKey(event.keyCode, isLongPress = false)
                }
            }

            return true
        }

        // Dropping the stored event when focus is elsewhere keeps a stale DOWN from pairing with a
        // later UP once focus returns to None.
        lastKeyEvent = null
        // Any key while the top frame has focus restarts its auto-hide, not only back.
        if (currentState == LiveTvFocus.TopFrame) topFrameShown()

        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // try pass key event to current fragment
            val fragments = childFragmentManager.fragments
            // Takes the first child in the manager's list that is not hidden; if it consumes back,
            // nothing else happens, otherwise focus returns to None.
            val currentTopFragment = fragments.find { it.isHidden.not() }
            val handler = currentTopFragment as? View.OnKeyListener
            if (handler?.onKey(view, keyCode, event) == true) {
                return true
            }
            viewModel.viewState.value = LiveTvFocus.None
            return true
        }

        return false
    }
}

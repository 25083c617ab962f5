/*
 * Plays a catalogue item or a live channel in an ExoPlayer view and drives its on-screen controls
 * from a remote. onResume builds an ExoPlayerController on the fragment's IO scope and attaches it
 * to playerView. onPause detaches and releases it and saves progress, so each resumed period gets
 * a fresh player. The view model owns the state: launchRestartableJobs collects its flows
 * (playing, position, buffering, controls visibility, tracks, current playable and episode) and
 * applies each one to the views on the main thread. onKey turns D-pad and media keys into seeks,
 * play/pause and showing or hiding the controls, while the captions panel and the resize button
 * change tracks and scaling directly.
 */
package com.solsanor.iptv.scenes.vod_player

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.awaitFlow
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R
import preferences.LiveTvPreferences
import common.Logger
import databinding.VodPlayerBinding
import di.inject
import model.Category
import content.EpgInfo
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import navigation.NavRoute
import navigation.myNavGraphViewModels
import player.ExoPlayerController
import captions.TopFrameCaptionViewHolderFactory
import app.tv.ui.FragmentCaptionsInflater
import com.google.android.exoplayer2.C
import player.formatsOf
import vodplayer.ControlsVisibility.Gone
import vodplayer.ControlsVisibility.Visible

/**
 * Implements View.OnKeyListener; onKey returns true only for the key events it consumes and false
 * for all others.
 */
class VodPlayerFragment : BaseBindingFragment<VodPlayerBinding>(BindingInflater), View.OnKeyListener {

    val viewModel: VodPlayerViewModel by myNavGraphViewModels<VodPlayerViewModel, NavRoute.VodPlayer>()
    /**
     * Handed to each ExoPlayerController. onPause cancels only its children, so the scope itself
     * stays usable for the controller built on the next onResume.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds the scaling mode chosen for playerView. setupViews seeds it from the layout's own
     * mode, the resize button advances it with nextResizeMode, and a collector applies each new
     * value on the main thread. Because it is a StateFlow, assigning a value equal to the current
     * one is not applied again.
     */
    private val resizeModeFlow =
        MutableStateFlow<ExoModeHolder>(ExoModeHolder.ExoMode(AspectRatioFrameLayout.RESIZE_MODE_FIT))
    /**
     * Items for optionsList, replaced whenever viewModel.tracks emits.
     */
    private val adapter = ArrayObjectAdapter(TopFrameCaptionViewHolderFactory(true))
    private var job: Job? = null
    /**
     * Built on first use and then kept. Dismissing it calls play on the player held by whichever
     * controller is current at that moment.
     */
    val infoDialog: Dialog by lazy {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.information)
            setMessage("")
            setPositiveButton(R.string.got_it) { _, _ -> }
        }.create().apply {
            setOnDismissListener {
                player?.player?.play()
            }
        }
    }
    /**
     * Replaced on every onResume. All calls go through ?. so clicks or keys arriving before the
     * first onResume do nothing.
     */
    private var player: ExoPlayerController? = null
    /**
     * Records whether the slider had focus when buffering began, so that focus can be returned
     * once the slider is shown again.
     */
    private var sliderFocused = false

    override fun onPause() {
        // The screen is kept on only between onResume and onPause.
        requireActivity().window!!.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Cancels the coroutines started on the controller's scope before its player is detached,
        // stopped and released.
        scope.coroutineContext.cancelChildren()
        binding?.playerView?.player = null
        player?.player?.stop()
        player?.release()
        // saveProgress receives the same playerState object that the controller was given in
        // onResume.
        viewModel.saveProgress(viewModel.playerState)
        super.onPause()
    }

    override fun onResume() {
        requireActivity().window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // One controller per resume. It shares the view model's playerState, which the collectors
        // in launchRestartableJobs read.
        player = ExoPlayerController(
            context = requireActivity(),
            displayStubOnSecondaryDisplay = false,
            scope = scope,
            playbackState = viewModel.playerState,
            prefs = inject<LiveTvPreferences>().value.vodPlayer,
        ).also {
            binding?.playerView?.player = it.player
        }
        super.onResume()
    }

    override fun VodPlayerBinding.setupViews() {
        val preferences: LiveTvPreferences by inject()
        // The mode set on playerView in the layout becomes the starting point of the resize
        // button's cycle.
        resizeModeFlow.value = ExoModeHolder.ExoMode(playerView.resizeMode)
        playerView.setShowBuffering(
            if (preferences.vodPlayer.showBufferingLoader) {
                StyledPlayerView.SHOW_BUFFERING_ALWAYS
            } else {
                StyledPlayerView.SHOW_BUFFERING_NEVER
            }
        )
        playPauseButton.setOnClickListener { player?.togglePlayPause() }
        infoButton.setOnClickListener {
            infoDialog.show()
        }
        settingsButton.setOnClickListener {
            viewModel.showSettings()
        }
        controlsButton.setOnClickListener {
            viewModel.onControlsClick()
        }
        resizeAction.setOnClickListener {
            // Each press advances one step. The current video size matters only when leaving zoom
            // mode (see nextResizeMode).
            resizeModeFlow.value = nextResizeMode(resizeModeFlow.value, player?.player?.videoSize)
        }
        seekButton.setOnClickListener {
            viewModel.playNextEpisode()
        }
        captions.setOnClickListener { showCaptions() }
        optionsList.adapter = ItemBridgeAdapter(adapter)
        slider.apply {
            onValueChange = viewModel::onSliderValue
            onSeek = viewModel::onSliderSeek
            onEnter = viewModel::onSliderEnter
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        // Reads the delegated property once, so every collector below uses the same view model
        // instance.
        val viewModel = viewModel
        scope.launch(Dispatchers.Default) {
            // Shows the pause icon while playing and the play icon while paused.
            viewModel.playerState.playing.collectLatest { playing ->
                showStateIcon(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
            }
        }
        scope.launch(Dispatchers.Default) {
            // Whenever the controls go Gone, the view model's hide timer is cancelled.
            viewModel.controls.collectLatest { visibility ->
                if (visibility == Gone) viewModel.cancelHideTimer()
            }
        }
        scope.launch(Dispatchers.IO) {
            resizeModeFlow.collectLatest { mode ->
                withContext(Dispatchers.Main) {
                    ResizeModeUpdater(this@VodPlayerFragment, mode)()
                }
            }
        }
        scope.launch(Dispatchers.IO) {
            awaitFlow { viewModel.playerState.playing }
                .collectLatest { playing ->
                    withContext(Dispatchers.Main) {
                        PlayPauseStateUpdater(this@VodPlayerFragment, playing)()
                    }
                }
        }
        scope.launch(Dispatchers.IO) {
            awaitFlow { viewModel.playerState.buffering }
                .collectLatest { buffering ->
                    withContext(Dispatchers.Main) {
                        // A seek from the bar loads the film: the bar hidden meanwhile takes the focus back after
                        if (buffering) sliderFocused = binding?.slider?.hasFocus() == true
                        binding?.slider?.isVisible = !buffering
                        // Focus is requested only after the slider is visible again, because a
                        // hidden view cannot take focus.
                        if (!buffering && sliderFocused) binding?.slider?.requestFocus()
                    }
                }
        }
        // The seek bar follows the film: where it plays out of its length; the time of the point it shows
        scope.launch(Dispatchers.Main) {
            combine(viewModel.playerState.position, viewModel.playerState.duration, ::Pair).collectLatest { (position, duration) ->
                binding?.slider?.duration = duration
                // The slider takes a fraction of the full length. For example, a position of 30
                // min in a 2 h film gives 0.25f. A zero or negative duration gives 0f instead of
                // dividing by it.
                binding?.slider?.externalValue = if (duration.isPositive()) (position / duration).toFloat() else 0f
                // A 5400-second film shows as 1:30:00.
                binding?.sliderEnd?.text = DateUtils.formatElapsedTime(duration.inWholeSeconds)
            }
        }
        scope.launch(Dispatchers.Main) {
            // Follows viewModel.sliderPosition rather than playerState.position. For example, 75
            // seconds formats as 01:15.
            viewModel.sliderPosition.collectLatest { binding?.sliderBegin?.text = DateUtils.formatElapsedTime(it.inWholeSeconds) }
        }
        scope.launch(Dispatchers.IO) {
            // A null error shows nothing; each non-null error emitted opens the message.
            viewModel.playerState.error.collectLatest { error ->
                if (error != null) {
                    withContext(Dispatchers.Main) {
                        ErrorMessageShower(this@VodPlayerFragment, error)()
                    }
                }
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.ended.collectLatest { ended ->
                val playable = viewModel.currentPlayable.value
                val epg = viewModel.currentEpg
                // The end dialog needs all three: playback ended, a current playable, and an EPG
                // entry for it.
                if (!ended || playable == null || epg == null) return@collectLatest
                // The next programme is looked up before switching to the main thread.
                val next = viewModel.nextProgramme()
                withContext(Dispatchers.Main) {
                    EndedProgramDialog(this@VodPlayerFragment, next, viewModel, playable, viewModel.oneHourAfter(epg))().show()
                }
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.controls.collectLatest { visibility ->
                withContext(Dispatchers.Main) {
                    // Visible shows the controls row and the seek bar; any other value hides both.
                    binding?.controlsLayout?.isVisible = visibility == Visible
                    binding?.seekBar?.isVisible = visibility == Visible
                }
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.controls.collectLatest { visibility ->
                withContext(Dispatchers.Main) {
                    binding?.controlsButton?.isVisible = visibility == Visible
                }
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.controls.collectLatest { visibility ->
                withContext(Dispatchers.Main) {
                    binding?.transportIndicator?.isVisible = visibility == Visible
                }
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.controls.collectLatest { visibility ->
                withContext(Dispatchers.Main) {
                    // These two buttons are shown only while the controls are Gone, the reverse of
                    // the views above.
                    binding?.infoButton?.isVisible = visibility == Gone
                    binding?.settingsButton?.isVisible = visibility == Gone
                }
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.currentPlayable.collectLatest { playable ->
                withContext(Dispatchers.Main) {
                    binding?.optionsList?.isVisible = playable != null
                }
            }
        }
        scope.launch(Dispatchers.Main) {
            viewModel.currentPlayable.collectLatest { playable ->
                val (title, subtitle) = TitlesBuilder(this@VodPlayerFragment)(viewModel.currentSeries, playable ?: return@collectLatest, viewModel.currentEpisode.value)
                binding?.title?.text = title
                binding?.subtitle?.text = subtitle
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.currentEpisode.collectLatest { episode ->
                withContext(Dispatchers.Main) {
                    // The seek button plays the next episode, so it is shown only while an episode
                    // is current.
                    binding?.seekButton?.isVisible = episode != null
                }
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.currentEpisode.collectLatest { episode ->
                episode ?: return@collectLatest
                // Picture-in-picture parameters are refreshed for each non-null episode.
                viewModel.setPIPParams()
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.tracks.collectLatest { tracks ->
                withContext(Dispatchers.Main) {
                    // Replaces the whole list each time the tracks change.
                    adapter.setItems(tracks, null)
                }
            }
        }
        scope.launch(Dispatchers.IO) {
            viewModel.controls.collectLatest { visibility ->
                if (visibility == Visible) {
                    withContext(Dispatchers.Main) {
                        // Each time the controls appear, focus starts on play/pause.
                        binding?.playPauseButton?.requestFocus()
                    }
                }
            }
        }
    }

    // The captions button's panel: the audio and the subtitle tracks of the stream playing; a track picked plays
    private fun showCaptions() {
        // Inflated without a parent; the dialog hosts its root view.
        val panel = FragmentCaptionsInflater(layoutInflater, null, false)
        val dialog = MaterialAlertDialogBuilder(requireContext()).setView(panel.root).create()
        // Pairs the panel's audio list with audio tracks and its subtitle list with text tracks,
        // building an adapter for each.
        mapOf(panel.audio to C.TRACK_TYPE_AUDIO, panel.subtitles to C.TRACK_TYPE_TEXT).forEach { (list, type) ->
            val tracks = ArrayObjectAdapter(TopFrameCaptionViewHolderFactory(true))
            // Filled from the tracks as they are when the panel opens; the lists do not change
            // while the panel is open.
            tracks.setItems(viewModel.playerState.tracks.value.formatsOf(type), null)
            list.adapter = ItemBridgeAdapter(tracks).apply {
                setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
                    override fun onCreate(viewHolder: ItemBridgeAdapter.ViewHolder) {
                        viewHolder.itemView.setOnClickListener {
                            // Each item is expected to be a Pair whose first element is the Format
                            // to select.
                            selectTrack((viewHolder.item as Pair<*, *>).first as Format)
                            dialog.dismiss()
                        }
                    }
                })
            }
        }
        dialog.show()
    }

    // A track picked in the captions panel plays instead of the others of its type
    private fun selectTrack(format: Format) {
        val player = player?.player ?: return
        // Finds the group that contains this exact format. If no group contains it, or no player
        // exists, nothing changes.
        val group = viewModel.playerState.tracks.value.groups.firstOrNull { it.mediaTrackGroup.indexOf(format) >= 0 } ?: return
        // setOverrideForType replaces any override already set for this track type, so only the
        // last pick per type stays in force.
        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, group.mediaTrackGroup.indexOf(format))).build()
    }

    fun showStateIcon(icon: Int) {
        // The transport indicator draws the icon from this value.
        binding?.transportIndicator?.stateIcon?.value = icon
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Key-down always returns false here, so every action below runs on the other event
        // actions, mainly key-up.
        if (event.action == KeyEvent.ACTION_DOWN) {
            return false
        }
        // Any key reaching this point counts as an interaction for the view model.
        viewModel.updateLastInteraction(false)
        val controls = viewModel.controls.value
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> when (controls) {
                // With the controls visible, returning false lets the D-pad move focus between
                // them.
                Visible -> return false

                else -> {
                    // Repeated events are consumed without seeking.
                    if (event.action != KeyEvent.ACTION_UP) {
                        return true
                    }
                    val lastInteractionTime = viewModel.lastInteractionTime
                    val now = Clock.System.now()
                    // A second press within 400 ms shows the controls instead of seeking
                    if (now - lastInteractionTime < 400.milliseconds) {
                        viewModel.controls.value = Visible
                    } else {
                        // Only a seek updates lastInteractionTime. For example, presses at 0, 300
                        // and 600 ms give a seek, then the controls, then another seek, because
                        // 600 ms is measured from the press at 0.
                        viewModel.lastInteractionTime = now
                        player?.player?.seekForward()
                        showStateIcon(R.drawable.ic_forward)
                        binding?.transportIndicator?.updateLastInteraction()
                    }
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> when (controls) {
                Visible -> return false

                else -> {
                    if (event.action != KeyEvent.ACTION_UP) {
                        return true
                    }
                    val lastInteractionTime = viewModel.lastInteractionTime
                    val now = Clock.System.now()
                    // A second press within 400 ms shows the controls instead of seeking
                    if (now - lastInteractionTime < 400.milliseconds) {
                        viewModel.controls.value = Visible
                    } else {
                        viewModel.lastInteractionTime = now
                        // Same timing rule as the right key, but seeking backwards.
                        player?.player?.seekBack()
                        showStateIcon(R.drawable.ic_rewind)
                        binding?.transportIndicator?.updateLastInteraction()
                    }
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                when (controls) {
                    Visible -> {
                        // Up or down hides the controls only when focus is inside controlsLayout.
                        // The event is still not consumed, and the method returns false at the
                        // end.
                        if (binding?.controlsLayout?.hasFocus() == true) {
                            if (event.action == KeyEvent.ACTION_UP) {
                                viewModel.controls.value = Gone
                            }
                        }
                    }

                    Gone -> {
                        if (event.action == KeyEvent.ACTION_UP) {
                            // While hidden, up or down only reveals the controls and consumes the
                            // key.
                            viewModel.controls.value = Visible
                        }
                        return true
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                when (controls) {
                    // With the controls visible, center and enter pass through so the focused
                    // control handles the click.
                    Visible -> return false
                    Gone -> {
                        if (event.action == KeyEvent.ACTION_UP) {
                            viewModel.controls.value = Visible
                        }
                        return true
                    }
                }
            }

            // Back first hides the controls. Once they are gone, it is left unconsumed for the
            // rest of the app to handle.
            KeyEvent.KEYCODE_BACK -> when (controls) {
                Visible -> {
                    viewModel.controls.value = Gone
                    return true
                }

                else -> return false
            }

            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                showStateIcon(
                    when {
                        // The icon is chosen before toggling, so it shows the action taken:
                        // pressing while playing shows ic_pause and then pauses.
                        viewModel.playerState.playing.value -> R.drawable.ic_pause
                        else -> R.drawable.ic_play
                    }
                )
                binding?.transportIndicator?.updateLastInteraction()
                player?.togglePlayPause()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                showStateIcon(R.drawable.ic_play)
                binding?.transportIndicator?.updateLastInteraction()
                player?.player?.play()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                showStateIcon(R.drawable.ic_pause)
                binding?.transportIndicator?.updateLastInteraction()
                player?.player?.pause()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                showStateIcon(R.drawable.ic_forward)
                binding?.transportIndicator?.updateLastInteraction()
                player?.player?.seekForward()
                return true
            }

            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                showStateIcon(R.drawable.ic_rewind)
                binding?.transportIndicator?.updateLastInteraction()
                player?.player?.seekBack()
                return true
            }
        }
        // Keys not listed above are not consumed.
        return false
    }

    companion object {
        // The resize button's next mode, in the order of its labels: Auto, fit width, fit height, fill, zoom, then
        // Adaptive when the video's size is known
        fun nextResizeMode(mode: ExoModeHolder, videoSize: VideoSize?): ExoModeHolder = when {
            // Steps the ExoPlayer mode constants one at a time. For example, FIT (0) becomes
            // FIXED_WIDTH (1), and so on up to ZOOM (4).
            mode is ExoModeHolder.ExoMode && mode.mode < AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> ExoModeHolder.ExoMode(mode.mode + 1)
            // Leaving ZOOM with a 1920x1080 video gives MatchVideoAspectRatio(1080, 1920), height
            // first. With no size or a zero side, it goes back to FIT, as does any
            // MatchVideoAspectRatio.
            mode is ExoModeHolder.ExoMode && videoSize != null && videoSize.width > 0 && videoSize.height > 0 ->
                ExoModeHolder.MatchVideoAspectRatio(videoSize.height, videoSize.width)
            else -> ExoModeHolder.ExoMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        }
    }

    /**
     * A scaling choice is either one of ExoPlayer's resize-mode constants or a fixed video aspect
     * given as height and width.
     */
    sealed interface ExoModeHolder {
        data class ExoMode(val mode: Int) : ExoModeHolder
        data class MatchVideoAspectRatio(val height: Int, val width: Int) : ExoModeHolder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // Rebuilds the navigation route from the fragment's arguments.
        val path = NavRoute.VodPlayer(
            type = arguments.getSerializable("type") as Category.Type,
            vodId = arguments.getLong("vodId"),
            withPlayback = arguments.getBoolean("withPlayback")
        )
        val player = viewModel.currentPlayable.value
        // Playback is resumed only when the fragment is being recreated and the view model already
        // holds this same item.
        val shouldStart =
            player != null && player.id == path.vodId && savedInstanceState != null
        when (path.type) {
            Category.Type.Live -> {
                val entry = try {
                    // Errors from the navigation lookup are logged, and loading then continues
                    // without EPG data.
                    findNavController().previousBackStackEntry
                } catch (e: Throwable) {
                    Logger.error(message = "A try catch failed ", throwable = e)
                    null
                }
                // A live channel takes its EPG entry from the previous screen's saved state under
                // "playable_epg".
                val epg: EpgInfo? = entry?.savedStateHandle?.get("playable_epg")
                lifecycleScope.launch {
                    viewModel.load(
                        path.vodId,
                        path.type,
                        epg,
                        shouldStart
                    )
                }
            }

            else -> lifecycleScope.launch {
                // Every type other than Live loads through loadVod with the whole route.
                viewModel.loadVod(path, shouldStart)
            }
        }
    }
}

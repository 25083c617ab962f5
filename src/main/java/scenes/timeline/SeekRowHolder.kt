package scenes.timeline

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.LiveTvHeaderBindingImpl
import com.bumptech.glide.Glide
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BindingViewHolder
import content.EpgInfo
import epg.toKey
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaInstant
import livetv.LiveTvFocus
import livetv.PlayableState
import livetv.ChannelUiState
import text.TimeFormats
import navigation.NavRoute
import navigation.myNavGraphViewModels
import player.StreamType
import time.EpgTime

// The timeline's first row (live_tv_header): the playing channel and its programme, whose hours frame the slider at the
// point playing; the point chosen on the slider (LEFT/RIGHT, then OK) replays the programme from there through the
// catch-up's timeshift replay, where the channel has replay; UP closes the timeline
class SeekRowHolder(binding: LiveTvHeaderBindingImpl, fragment: TimeLineFragment) : BindingViewHolder<LiveTvHeaderBindingImpl>(binding) {
    private val viewModel: LiveTvViewModel by fragment.myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    private val dateFormat = DateTimeFormatter.ofPattern("EEEE dd MMMM")
    private var programme: EpgInfo? = null

    init {
        // The slider reports a fraction from 0 to 1 of the programme. Nothing is replayed until a
        // programme has been shown.
        binding.slider.onValueChanged = { fraction -> programme?.let { replay(it, fraction) } }
        // Clearing the focus state is what closes the timeline.
        binding.slider.onUpKey = { viewModel.viewState.value = LiveTvFocus.None }
        lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A change to the channel, the current programme or the playing state re-renders
                // the row.
                combine(viewModel.selectedChannelState, viewModel.currentProgram, viewModel.playTrigger, ::Triple).collect { (channel, now, playing) ->
                    // The programme replayed, else the one on now
                    show(channel, viewModel.channelPrograms.value.firstOrNull { playing?.location == StreamType.Replay && it.toKey() == playing.epg } ?: now, playing)
                }
            }
        }
    }

    /**
     * For a replay, the slider value is position over length. For example, 15 min into a 60 min
     * programme gives 0.25.
     */
    private fun show(channel: ChannelUiState?, epg: EpgInfo?, playing: PlayableState?) = with(binding) {
        // The programme is kept so that the slider's callback replays the one shown.
        programme = epg
        Glide.with(logo).load(channel?.item?.logoUrl).into(logo)
        title.text = channel?.item?.name
        subtitle.text = epg?.title
        category.text = channel?.kind?.name
        date.text = epg?.let { dateFormat.format(it.start.toJavaInstant().atZone(ZoneId.systemDefault())) }
        sliderBeginHour.text = epg?.let { TimeFormats.formatTime(it.start) }
        sliderEndHour.text = epg?.let { TimeFormats.formatTime(it.end) }
        slider.startDate = epg?.start
        slider.endDate = epg?.end
        // Live: the time now in the programme; a replay: the point it plays from
        slider.externalValue = if (playing?.location == StreamType.Replay && epg != null) (playing.position / (epg.end - epg.start)).toFloat() else EpgTime.calculate(epg)
    }

    private fun replay(epg: EpgInfo, fraction: Float) {
        // Otherwise a new replay starts on the selected channel. The position is length times
        // fraction, for example 0.5 of 90 min gives 45 min.
        val playing = viewModel.playTrigger.value
        // A replay of this programme already playing starts again from the point chosen
        if (playing?.location == StreamType.Replay && playing.epg == epg.toKey()) viewModel.playTrigger.value = playing.copy(position = (epg.end - epg.start) * fraction.toDouble())
        else viewModel.launchReplay(epg, fraction, viewModel.selectedChannelState.value)
    }
}

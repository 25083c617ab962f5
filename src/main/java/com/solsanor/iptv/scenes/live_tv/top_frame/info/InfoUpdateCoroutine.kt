package com.solsanor.iptv.scenes.live_tv.top_frame.info

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.view.isVisible
import coil.load
import com.google.android.gms.internal.measurement.i2_2
import com.studioapp.nextv.ryzeenflix.R
import epg.EpgInfo
import player.PlayerMode
import state.PlaybackState
import state.ProgramUiState
import text.cleanChannelName
import time.EpgTime

class InfoUpdateCoroutine(
    private val fragment: CurrentPlayingChannelInfoFragment,
    private val state: PlaybackState?,
    private val epg: EpgInfo?,
    private val uiState: ProgramUiState?
) {
    operator fun invoke() {
        val binding = fragment.binding ?: return
        binding.bottomAction.isVisible = state?.mode == PlayerMode.Replay
        binding.labelLive.text = when(state?.mode) {
            PlayerMode.Live -> fragment.getString(R.string.in_live)
            PlayerMode.Replay -> fragment.getString(R.string.replay)
            else -> null
        }
        binding.labelLive.backgroundTintList = when(state?.mode) {
            PlayerMode.Live -> ColorStateList.valueOf(-1048317)
            PlayerMode.Replay -> ColorStateList.valueOf(-12756226)
            else -> ColorStateList.valueOf(Color.TRANSPARENT)
        }
        binding.epgProgress.progress = (EpgTime.calculate(epg) * 100).toInt().coerceIn(0..100)
        binding.epgProgress.isVisible = state?.mode == PlayerMode.Live
        binding.cover.load(epg?.imageUrl)

        binding.logo.load(uiState?.program?.logoUrl)

        binding.tvInfoTitle.text = i2_2.v(if(fragment.helper.cleanChannelNames.active) cleanChannelName(uiState?.program?.title, true) else uiState?.program?.title)
        binding.tvInfoDescription.text = i2_2.v(epg?.description, fragment.getString(R.string.no_epg_found))
        binding.tvInfoDescriptionTitle.text = epg?.title
    }
}

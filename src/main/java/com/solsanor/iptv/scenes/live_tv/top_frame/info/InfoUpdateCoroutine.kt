/*
 * Applies one snapshot of playback state, current programme and selected channel to the fragment's
 * views. Any of the three may be null. A null playback state counts as neither live nor replay.
 */
package com.solsanor.iptv.scenes.live_tv.top_frame.info

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.studioapp.nextv.ryzeenflix.R
import content.EpgInfo
import player.StreamType
import livetv.PlayableState
import livetv.ChannelUiState
import text.firstNotBlank
import text.cleanChannelName
import time.EpgTime

class InfoUpdateCoroutine(
    private val fragment: CurrentPlayingChannelInfoFragment,
    private val state: PlayableState?,
    private val epg: EpgInfo?,
    private val uiState: ChannelUiState?
) {
    operator fun invoke() {
        // Once the fragment's view is gone the binding is null and the update is dropped.
        val binding = fragment.binding ?: return
        binding.bottomAction.isVisible = state?.location == StreamType.Replay
        // Any state other than Live or Replay, including null, clears the badge text. The next
        // statement makes its tint transparent in the same cases.
        binding.labelLive.text = when(state?.location) {
            StreamType.Live -> fragment.getString(R.string.in_live)
            StreamType.Replay -> fragment.getString(R.string.replay)
            else -> null
        }
        binding.labelLive.backgroundTintList = when(state?.location) {
            StreamType.Live -> ColorStateList.valueOf(-1048317)
            StreamType.Replay -> ColorStateList.valueOf(-12756226)
            else -> ColorStateList.valueOf(Color.TRANSPARENT)
        }
        // The result is scaled to a percentage and clamped. For example, 0.42 gives 42, and 1.3
        // gives 100.
        binding.epgProgress.progress = (EpgTime.calculate(epg) * 100).toInt().coerceIn(0..100)
        binding.epgProgress.isVisible = state?.location == StreamType.Live
        Glide.with(binding.cover).load(epg?.imageUrl).into(binding.cover)

        Glide.with(binding.logo).load(uiState?.item?.logoUrl).into(binding.logo)

        // When hidePrefixes is on, the name goes through cleanChannelName before display.
        // Otherwise the raw name is used.
        binding.tvInfoTitle.text = firstNotBlank(if(fragment.liveTvPreferences.liveInterface.hidePrefixes) cleanChannelName(uiState?.item?.name, true) else uiState?.item?.name)
        binding.tvInfoDescription.text = firstNotBlank(epg?.description, fragment.getString(R.string.no_epg_found))
        // A missing programme sets the title to null, which clears the text left by an earlier
        // update.
        binding.tvInfoDescriptionTitle.text = epg?.title
    }
}

/*
 * Fills the fragment's zapping card from a channel info state. A null state hides the card;
 * otherwise it shows the channel name, the current program title and the logo.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.studioapp.nextv.ryzeenflix.R
import livetv.ChannelInfoState

class LiveTvChannelInfoUpdate(val fragment: LiveTvFragment, val uiState: ChannelInfoState?) : suspend () -> Unit {

	override suspend fun invoke() {
		// Safe calls skip each write while the fragment has no binding.
		fragment.binding?.zappingCard?.isVisible = uiState!=null
		fragment.binding?.zapTitle?.text = uiState?.channel?.name
		// Falls back to the no-EPG text when no current program is known.
		fragment.binding?.zapSubtite?.text = uiState?.channel?.currentProgram?.title ?: fragment.getString(R.string.no_epg_found)
		fragment.binding?.let { binding ->
			with(Glide.with(binding.root)){
				load(uiState?.channel?.logoUrl).into(binding.zapImg)
			}
		}
	}
}

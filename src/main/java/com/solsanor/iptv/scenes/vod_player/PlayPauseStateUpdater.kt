/*
 * Sets the play/pause button's icon and accessibility description from the playing flag, showing
 * pause while playing. Nothing changes when the view binding is null.
 */
package com.solsanor.iptv.scenes.vod_player

import com.studioapp.nextv.ryzeenflix.R

class PlayPauseStateUpdater (
    private val fragment: VodPlayerFragment,
    private val playing: Boolean) : suspend () -> Unit {

    override suspend fun invoke(){
        fragment.binding?.playPauseButton?.setImageResource(
            if (playing) R.drawable.ic_pause else R.drawable.ic_play)
        fragment.binding?.playPauseButton?.contentDescription = fragment.getString(
            if (playing) R.string.pause else R.string.play)
    }
}

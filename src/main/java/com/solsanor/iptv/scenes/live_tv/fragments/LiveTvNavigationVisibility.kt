/*
 * Applies one LiveTvFocus value to five child containers of the live TV fragment. Each call passes
 * a container id, whether the focus matches that container, and the container's own animation from
 * the fragment. The focus is compared with five different constants, so at most one container gets
 * true. Navigation, details, and top frame use the slide-left, slide-bottom and slide-top
 * animations, while the channel grid and EPG both fade.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import com.studioapp.nextv.ryzeenflix.R
import livetv.LiveTvFocus

class LiveTvNavigationVisibility(val fragment: LiveTvFragment, val focus: LiveTvFocus) :
    suspend () -> Unit {
    override suspend fun invoke() {
        fragment.replaceChildFragment(
            R.id.navigationContainer,
            focus == LiveTvFocus.Navigation,
            fragment.slideLeftAnim
        )
        fragment.replaceChildFragment(
            R.id.timeLineContainer,
            focus == LiveTvFocus.Details,
            fragment.slideBottomAnim
        )
        fragment.replaceChildFragment(
            R.id.topFrameContainer,
            focus == LiveTvFocus.TopFrame,
            fragment.slideTopAnim
        )
        fragment.replaceChildFragment(
            R.id.channelsGridContainer,
            focus == LiveTvFocus.ChannelsGrid,
            fragment.fadeAnim
        )
        fragment.replaceChildFragment(
            R.id.epgContainer,
            focus == LiveTvFocus.Epg,
            fragment.fadeAnim
        )
    }
}

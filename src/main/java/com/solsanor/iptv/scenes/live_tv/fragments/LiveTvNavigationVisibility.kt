package com.solsanor.iptv.scenes.live_tv.fragments

import com.studioapp.nextv.ryzeenflix.R
import livetv.LiveTvFocus as ProgramUiState

class LiveTvNavigationVisibility(val fragment: LiveTvFragment, val screenMode: ProgramUiState) :
    suspend () -> Unit {
    override suspend fun invoke() {
        fragment.replaceChildFragment(
            R.id.navigationContainer,
            screenMode == ProgramUiState.Navigation,
            fragment.slideLeftAnim
        )
        fragment.replaceChildFragment(
            R.id.timeLineContainer,
            screenMode == ProgramUiState.Details,
            fragment.slideBottomAnim
        )
        fragment.replaceChildFragment(
            R.id.topFrameContainer,
            screenMode == ProgramUiState.TopFrame,
            fragment.slideTopAnim
        )
        fragment.replaceChildFragment(
            R.id.garreViaContainer,
            screenMode == ProgramUiState.GarreVia,
            fragment.fadeAnim
        )
        fragment.replaceChildFragment(
            R.id.epgContainer,
            screenMode == ProgramUiState.Epg,
            fragment.fadeAnim
        )
    }
}

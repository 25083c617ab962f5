package com.solsanor.iptv.scenes.live_tv.navigation.horizontal

import model.Profile

// An action of the horizontal navigation panel's top row: switch to a profile (playlist), search, or settings
sealed interface TopAction {
    /**
     * Items compare by their profile.
     */
    data class TopActionItem(val item: Profile) : TopAction
    object TopActionSearch : TopAction
    object TopActionSettings : TopAction
}

package com.solsanor.iptv.scenes.live_tv.navigation.vertical

import androidx.fragment.app.Fragment

// A panel of the player screen: the vertical navigation panel (profiles, categories and channels on the left). An empty placeholder until the overlays come (job J10)
class VerticalNavFragment : Fragment()

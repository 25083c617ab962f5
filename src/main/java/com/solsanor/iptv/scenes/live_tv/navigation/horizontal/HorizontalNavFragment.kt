package com.solsanor.iptv.scenes.live_tv.navigation.horizontal

import androidx.fragment.app.Fragment

// A panel of the player screen: the horizontal navigation panel (profiles, categories and channels on top). An empty placeholder until the overlays come (job J10)
class HorizontalNavFragment : Fragment()

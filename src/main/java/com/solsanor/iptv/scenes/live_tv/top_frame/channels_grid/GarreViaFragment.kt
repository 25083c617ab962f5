package com.solsanor.iptv.scenes.live_tv.top_frame.channels_grid

import androidx.fragment.app.Fragment

// A panel of the player screen: the channel grid panel. An empty placeholder until the overlays come (job J10)
class GarreViaFragment : Fragment()

package com.solsanor.iptv.scenes.live_tv.fragments

import androidx.fragment.app.Fragment

// A panel of the player screen: the EPG grid panel. An empty placeholder until the overlays come (job J10)
class EpgGridFragment : Fragment()

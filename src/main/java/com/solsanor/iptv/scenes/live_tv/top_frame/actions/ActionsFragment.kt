package com.solsanor.iptv.scenes.live_tv.top_frame.actions

import app.databinding.FragmentLiveTopFrameCaptionsBinding
import com.solsanor.iptv.utils.BaseBindingFragment

// The top frame's Actions tab (labelled "other sources"): the channel's other sources; the playlists give none yet
class ActionsFragment : BaseBindingFragment<FragmentLiveTopFrameCaptionsBinding>(ActionsFragmentInflater)

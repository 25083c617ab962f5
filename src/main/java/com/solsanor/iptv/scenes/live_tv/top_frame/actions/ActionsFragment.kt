package com.solsanor.iptv.scenes.live_tv.top_frame.actions

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentLiveTopFrameCaptionsBinding
import app.tv.ui.DispatchingListener
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavRoute
import navigation.myNavGraphViewModels
import othersource.TopFrameOtherSourceViewHolderFactory

// The top frame's Actions tab ("other sources"): the playing channel in the user's other playlists (left) and in the
// other categories of its own playlist (right); the one chosen plays
class ActionsFragment : BaseBindingFragment<FragmentLiveTopFrameCaptionsBinding>(ActionsFragmentInflater) {
    val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    private val playlists = ArrayObjectAdapter(TopFrameOtherSourceViewHolderFactory())
    private val categories = ArrayObjectAdapter(TopFrameOtherSourceViewHolderFactory())

    override fun FragmentLiveTopFrameCaptionsBinding.setupViews() {
        leftLabel.text = getString(R.string.other_sources)
        rightLabel.text = getString(R.string.categories)
        audios.adapter = ItemBridgeAdapter(playlists)
        subtitles.adapter = ItemBridgeAdapter(categories)
        // As the captions tab's lists: RIGHT goes to the right one, UP from the first source back to the tabs
        audios.setOnUnhandledKeyListener(DispatchingListener(this, 1, this@ActionsFragment))
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Default) {
            viewModel.selectedChannelState.collect { playing ->
                val (own, others) = viewModel.otherSources().partition { it.item.playlistId == playing?.item?.playlistId }
                withContext(Dispatchers.Main) {
                    playlists.setItems(others, null)
                    categories.setItems(own, null)
                }
            }
        }
    }
}

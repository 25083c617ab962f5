package listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.solsanor.iptv.scenes.live_tv.top_frame.info.CurrentPlayingChannelInfoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import player.PlayChannelJob

/**
 * The live screens' click listener (the kinds of app.download.ui.ViewClickListener they use); [kind] selects the
 * action run on [target]: 7, the Info tab's button goes back to the selected channel live.
 */
class SharedClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            7 -> {
                target as CurrentPlayingChannelInfoFragment
                target.viewModel.selectedChannelState.value?.let {
                    target.viewModel.viewModelScope.launch(
                        Dispatchers.Default,
                        block = PlayChannelJob(target, it)
                    )
                }
            }
        }
    }
}

package program

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import livetv.ChannelUiState
import model.Category
import navigation.NavRoute
import navigation.myNavGraphViewModels
import navigation.navigateTo

// A channel row's click ([kind] 2: a row of the live player's timeline): the player zaps to the channel
class ProgramClickListener(private val item: ChannelUiState?, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view model is the LivePlayer graph's, reached through the fragment that holds the
        // clicked view.
        val viewModel by FragmentManager.findFragment<Fragment>(view).myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
        // A null item makes the click do nothing.
        item?.let(viewModel::targetChannel)
    }
}

// A long press on a channel row ([kind] 2, as the click): the channel's details, as a long OK in the player opens them
class ProgramLongClickListener(private val item: ChannelUiState?, private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // With no item, returning false leaves the long press unconsumed.
        val channel = item ?: return false
        // A channel whose kind is not a Category passes -1 as the group id.
        view.findNavController().navigateTo(NavRoute.GroupChannel(channel.id, (channel.kind as? Category)?.id ?: -1L))
        return true
    }
}

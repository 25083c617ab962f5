package othersource

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.databinding.ViewholderTopFrameOthersourceBinding
import com.solsanor.iptv.scenes.live_tv.top_frame.actions.ActionsFragment
import livetv.ChannelUiState

// Binds an entry to its card: of the stream info tab, the value as title and what it is about as subtitle; of the
// other sources tab, the category and the playlist of the channel, which OK plays
class TopFrameOtherSourceBinder(val binding: ViewholderTopFrameOthersourceBinding) : (ViewholderTopFrameOthersourceBinding, Any?) -> Unit {
    /**
     * A ChannelUiState gives its kind's name as title and its label as subtitle. Any other item
     * must be a Pair or null, and null leaves both texts empty.
     */
    override fun invoke(binding: ViewholderTopFrameOthersourceBinding, item: Any?) {
        val (title, subtitle) = when (item) {
            is ChannelUiState -> item.kind.name to item.label
            else -> item as Pair<*, *>?
        } ?: (null to null)
        binding.title.text = title?.toString()
        binding.subtitle.text = subtitle?.toString()
        // Hiding the subtitle when there is none lets the title stand alone.
        binding.subtitle.isVisible = subtitle != null
        // Only channel entries play on click. ActionsFragment is found from the clicked view, so
        // the card must sit inside that fragment.
        if (item is ChannelUiState) binding.root.setOnClickListener { FragmentManager.findFragment<ActionsFragment>(it).viewModel.playFromPanel(item) }
    }
}

package focus

import android.view.View
import app.databinding.ChannelGridItemBinding

/**
 * Focus listener of a channel grid card; [kind] 1: the focused card's name scrolls (marquee) and its number shows.
 */
class ChannelGridFocusListener(val binding: ChannelGridItemBinding, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        binding.title.isSelected = hasFocus
        binding.subtitle.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
    }
}

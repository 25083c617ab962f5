package ui.epg

import android.view.View
import com.solsanor.iptv.scenes.tabs.fragments.series.GroupViewHolder

// Focus changes of a card, told to its holder; the int says which card kind it serves (as ClickHandler's codes)
class CardFocusListener(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            // Only kind 2 reacts, and its target must be a GroupViewHolder. Other kinds ignore
            // focus.
            2 -> (target as GroupViewHolder).focused.value = hasFocus
        }
    }
}

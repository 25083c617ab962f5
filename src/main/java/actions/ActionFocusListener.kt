package actions

import android.view.View
import androidx.core.view.isVisible
import channels.ChannelSetViewHolder

/**
 * Focus listener of the navigation panels' buttons; [kind] 1: a category or group button, whose holder keeps whether it has the focus;
 * 2: a profile/search/settings action of the vertical panel, whose label shows while it has the focus.
 */
class ActionFocusListener(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    /**
     * The target's type must match the kind, or the cast throws ClassCastException. Any other kind
     * is ignored.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            1 -> (target as ChannelSetViewHolder).focused.value = hasFocus
            2 -> (target as app.databinding.ViewholderLiveTvLeftActionBinding).labelTv.isVisible = hasFocus
        }
    }
}

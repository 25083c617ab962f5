package app.epg.holders

import android.view.View
import com.solsanor.iptv.databinding.ViewholderTopFrameEpgBinding

/**
 * The focus listener of the EPG cards; [kind] 1: the top frame's programme cards, whose
 * description shows while focused.
 */
class EpgFocusListener(val binding: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            // Other kinds do nothing; for kind 1 binding must be a ViewholderTopFrameEpgBinding or
            // the cast throws.
            1 -> (binding as ViewholderTopFrameEpgBinding).subtitle.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
    }
}

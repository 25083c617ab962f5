package clicks

import android.view.View

/**
 * Click listener of a navigation panel's category or group button; [kind] 6 opens the set's details (job J16).
 */
class ChannelSetClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {}
}

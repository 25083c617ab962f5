package app.epg.holders

import android.view.View
import androidx.fragment.app.findFragment
import com.solsanor.iptv.scenes.catchup.CatchupFragment

// The action button of the catch-up list's empty state and footer (kind 0): opens the date picker of the catch-up screen
class EmptyStateActionListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> view.findFragment<CatchupFragment>().showDatePicker()
        }
    }
}

package listeners

import android.view.View
import android.view.ViewTreeObserver
import com.solsanor.iptv.scenes.tabs.fragments.live_tv.HomeLiveTvFragment

// Tells the home Live TV tab whether its group list holds the focus (kind 0, the only one written)
class GroupsFocusListener(val fragment: HomeLiveTvFragment, val kind: Int) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        fragment.hasFocus.value = fragment.binding?.groups?.hasFocus() == true
    }
}

package highlight

import android.view.View
import androidx.viewbinding.ViewBinding

// Raises a card above its neighbours while it has focus (kind: the card type, as the callers number them)
class HighlightFocusListener(private val kind: Int, private val binding: ViewBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        binding.root.animate().scaleX(if (hasFocus) 1.05f else 1f).scaleY(if (hasFocus) 1.05f else 1f).setDuration(150).start()
    }
}

package focus

import android.view.View
import androidx.viewbinding.ViewBinding
import app.vod.adapters.SeasonViewHolder

// Keeps a season card's holder told whether the card has focus
class HolderFocusListener(private val holder: SeasonViewHolder, private val kind: Int, private val binding: ViewBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        holder.focusedState.value = hasFocus
    }
}

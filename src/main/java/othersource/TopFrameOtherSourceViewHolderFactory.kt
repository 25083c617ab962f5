/*
 * Builds the top-frame other-source rows. createBinding inflates each row and styles the card,
 * title and subtitle once by focus, and bind wraps the binding in a holder whose listener is a
 * TopFrameOtherSourceBinder.
 */
package othersource

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.ViewholderTopFrameOthersourceBinding
import listeners.themeColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class TopFrameOtherSourceViewHolderFactory : BindingAdapter() {
    override fun createBinding(layoutInflater: LayoutInflater, parent: RecyclerView) =
        ViewholderTopFrameOthersourceBinding.inflate(layoutInflater, parent, false).apply {
            val context = card.context
            // The first matching row wins: focused views take index 0 and all others take index 1.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )
            // Title and subtitle share this list, so both switch together: colorOnSurfaceInverse
            // when focused, colorSurfaceInverse otherwise.
            val textColor = ColorStateList(
                states,
                intArrayOf(
                    context.themeColor(R.attr.colorOnSurfaceInverse),
                    context.themeColor(R.attr.colorSurfaceInverse)
                )
            )
            // Unlike the transparent caption cards, an unfocused card here keeps a visible fill of
            // colorSurfaceVariant at 85% alpha, and focus switches it to solid
            // colorSurfaceInverse.
            val cardBackgroundColor = ColorStateList(
                states,
                intArrayOf(
                    context.themeColor(R.attr.colorSurfaceInverse),
                    Color(context.themeColor(R.attr.colorSurfaceVariant)).copy(alpha = 0.85f).toArgb()
                )
            )
            card.setCardBackgroundColor(cardBackgroundColor)
            title.setTextColor(textColor)
            subtitle.setTextColor(textColor)
        }


    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        (binding as ViewholderTopFrameOthersourceBinding).let {
            // The binder gets only the binding, since this factory holds no per-instance state.
            val binder = TopFrameOtherSourceBinder(binding)
            BindingViewHolder.BindingHolderItem(binding, listener = binder)
        }
}

/*
 * Builds top-frame caption rows for a RecyclerView. createBinding inflates each row and styles it
 * once by focus state, and bind wraps the binding in a holder whose listener is a
 * TopFrameCaptionBinder.
 */
package captions

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.ViewholderTopFrameCaptionBinding
import listeners.themeColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class TopFrameCaptionViewHolderFactory(val highlighted: Boolean) : BindingAdapter() {
    override fun createBinding(layoutInflater: LayoutInflater, parent: RecyclerView) =
        ViewholderTopFrameCaptionBinding.inflate(layoutInflater, parent, false).apply {
            val context = card.context
            // The first matching row wins, so a focused view takes index 0 and any unfocused view
            // takes index 1.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )
            // Focused rows get colorOnSurfaceInverse text on a colorSurfaceInverse card, and
            // unfocused rows get colorSurfaceInverse text on a transparent card, so the colors
            // swap as focus moves.
            val textColor = ColorStateList(
                states,
                intArrayOf(
                    context.themeColor(R.attr.colorOnSurfaceInverse),
                    context.themeColor(R.attr.colorSurfaceInverse)
                )
            )
            val cardBackgroundColor = ColorStateList(
                states,
                intArrayOf(
                    context.themeColor(R.attr.colorSurfaceInverse),
                    Color.Transparent.toArgb()
                )
            )
            card.setCardBackgroundColor(cardBackgroundColor)
            text.setTextColor(textColor)
            // The check icon reuses the text list, so it always matches the label's color.
            check.imageTintList = textColor
        }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        (binding as ViewholderTopFrameCaptionBinding).let {
            // The binder also gets this factory, so it can read highlighted.
            val binder = TopFrameCaptionBinder(binding, this)
            BindingViewHolder.BindingHolderItem(binding, listener = binder)
        }
}

/*
 * Creates a footer button binding (PlainButtonBindingImpl, imported under the footer name),
 * colours it from the theme by focus state, and binds it with EpgFooterBinder. All colouring
 * happens once in createBinding, so bind only wraps the already styled binding. The text and the
 * icon share one state list. The background uses the inverse surface colour at full strength when
 * focused and at 10% alpha otherwise.
 */
package app.epg.holders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.PlainButtonBindingImpl as ViewholderEpgFooterBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import listeners.themeColor

class EpgFooterFactory : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewholderEpgFooterBinding {
        val binding = ViewholderEpgFooterBinding.inflate(inflater, parent, false)
        // A ColorStateList uses the first state set that matches, so order matters: focused is
        // checked first, and the negated attribute matches every unfocused state. Focused text
        // takes colorOnSurfaceInverse so it contrasts with the solid focused background.
        val textColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ), intArrayOf(
                binding.root.context.themeColor(R.attr.colorOnSurfaceInverse),
                binding.root.context.themeColor(R.attr.colorSurfaceInverse)
            )
        )
        val backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ), intArrayOf(
                binding.root.context.themeColor(R.attr.colorSurfaceInverse),
                Color(binding.root.context.themeColor(R.attr.colorSurfaceInverse))
                    .copy(alpha = 0.1f)
                    .toArgb()
            )
        )
        binding.button.setTextColor(textColor)
        binding.button.backgroundTintList = backgroundTintList
        binding.button.iconTint = textColor
        return binding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<ViewholderEpgFooterBinding> {
        return BindingViewHolder.BindingHolderItem(binding as ViewholderEpgFooterBinding, EpgFooterBinder)
    }
}

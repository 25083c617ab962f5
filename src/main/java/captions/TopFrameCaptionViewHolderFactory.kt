package captions

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import databinding.ViewholderTopFrameCaptionBinding
import theme.resolveColor
import ve.a_2
import w0.s_2

class TopFrameCaptionViewHolderFactory(val highlighted: Boolean) : BindingAdapter() {
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: RecyclerView) =
        ViewholderTopFrameCaptionBinding.inflate(layoutInflater, parent, false).apply {
            val context = card.context
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )
            val textColor = ColorStateList(
                states,
                intArrayOf(
                    context.resolveColor(R.attr.colorOnSurfaceInverse),
                    context.resolveColor(R.attr.colorSurfaceInverse)
                )
            )
            val cardBackgroundColor = ColorStateList(
                states,
                intArrayOf(
                    context.resolveColor(R.attr.colorSurfaceInverse),
                    a_2.O(s_2.f)
                )
            )
            card.setCardBackgroundColor(cardBackgroundColor)
            title.setTextColor(textColor)
            language.imageTintList = textColor
        }

    override fun bindViewHolder(holder: ViewBinding): BindingViewHolder =
        (holder as ViewholderTopFrameCaptionBinding).let {
            val listener = TopFrameCaptionListener(holder, this)
            BindingViewHolder.BindingHolderItem(holder, listener = listener)
        }
}

package othersource

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import databinding.ViewholderTopFrameOthersourceBinding
import theme.resolveColor
import ve.a_2
import w0.s_2

class TopFrameOtherSourceViewHolderFactory : BindingAdapter() {
    override fun createViewHolder(layoutInflater: LayoutInflater, parent: RecyclerView) =
        ViewholderTopFrameOthersourceBinding.inflate(layoutInflater, parent, false).apply {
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
                    a_2.O(s_2.b(a_2.k(context.resolveColor(R.attr.colorSurfaceVariant)), 0.85f))
                )
            )
            card.setCardBackgroundColor(cardBackgroundColor)
            title.setTextColor(textColor)
            subtitle.setTextColor(textColor)
        }


    override fun bindViewHolder(holder: ViewBinding): BindingViewHolder =
        (holder as ViewholderTopFrameOthersourceBinding).let {
            val listener = TopFrameOtherSourceListener(holder)
            BindingViewHolder.BindingHolderItem(holder, listener = listener)
        }
}

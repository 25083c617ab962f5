package app.epg.holders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewholderEpgFooterBinding
import colors.toArgb
import colors.toColor
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import listeners.getAttr
import palette.withAlpha

class EpgFooterFactory : BindingAdapter<ViewholderEpgFooterBinding>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: RecyclerView): ViewholderEpgFooterBinding {
        val binding = ViewholderEpgFooterBinding.inflate(inflater, parent, false)
        val textColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ), intArrayOf(
                binding.root.context.getAttr(R.attr.colorOnSurfaceInverse),
                binding.root.context.getAttr(R.attr.colorSurfaceInverse)
            )
        )
        val backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ), intArrayOf(
                binding.root.context.getAttr(R.attr.colorSurfaceInverse),
                binding.root.context.getAttr(R.attr.colorSurfaceInverse)
                    .toColor()
                    .withAlpha(0.1f)
                    .toArgb()
            )
        )
        binding.action.setTextColor(textColor)
        binding.action.backgroundTintList = backgroundTintList
        binding.action.iconTint = textColor
        return binding
    }

    override fun onBindViewHolder(binding: ViewholderEpgFooterBinding): BindingViewHolder<ViewholderEpgFooterBinding> {
        return BindingViewHolder.Simple(binding, EpgFooterBinder)
    }
}

package com.solsanor.iptv.scenes.tabs.fragments.series

import a4.launch
import android.content.res.ColorStateList
import androidx.activity.s_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.solsanor.iptv.utils.BindingViewHolder
import com.google.android.gms.internal.measurement.i2_2
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ui.epg.CardFocusListener
import listeners.resolve
import ve.ColorUtils
import w0.ColorMath
import app.databinding.BaseCardTextFrameBinding

class GroupViewHolder(
    binding: BaseCardTextFrameBinding
) : BindingViewHolder(binding) {

    val groupState: MutableStateFlow<GroupState?> = i2_2.c(null)
    val focused: MutableStateFlow<Boolean> = i2_2.c(false)

    init {
        val backgroundColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused),
            ),
            intArrayOf(
                context.resolve(
                    R.attr.colorSurfaceInverse
                ),
                ColorUtils.opaque(ColorMath.overlay),
            )
        )
        val textColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused),
            ),
            intArrayOf(
                context.resolve(
                    R.attr.colorOnSurfaceInverse
                ),
                context.resolve(
                    R.attr.colorSurfaceInverse
                ),
            )
        )
        binding.apply {
            title.setTextColor(textColors)
            card.setCardBackgroundColor(backgroundColors)
        }
        focused.value = itemView.hasFocus()
        itemView.onFocusChangeListener = CardFocusListener(2, this)
        s_2.T(this).launch {
            // Keeps the title in sync with the bound group while the holder is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupState.filterNotNull().collect { state ->
                    TitleUpdateJob(binding, state)()
                }
            }
        }
    }
    override fun bind(item: Any) {
        groupState.value = item as GroupState
    }


}

/*
 * Binds a group to a focusable text card: the constructor sets focus-dependent colors, installs a
 * focus listener and starts a lifecycle-bound collector on groupState. Each bind only stores the
 * new GroupState in that flow, and the collector turns each non-null value into a title update
 * through TitleUpdateJob.
 */
package com.solsanor.iptv.scenes.tabs.fragments.series

import android.content.res.ColorStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import ui.epg.CardFocusListener
import listeners.themeColor
import ui.ColorUtils
import ui.ColorMath
import app.databinding.BaseCardTextFrameBinding

class GroupViewHolder(
    binding: BaseCardTextFrameBinding
) : BindingViewHolder<BaseCardTextFrameBinding>(binding) {

    val groupState: MutableStateFlow<GroupState?> = MutableStateFlow(null)
    val focused: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Entries are matched in order, so the focused entry wins whenever the view has focus and
        // the negated entry covers every other case.
        val backgroundColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused),
            ),
            intArrayOf(
                context.themeColor(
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
                context.themeColor(
                    R.attr.colorOnSurfaceInverse
                ),
                context.themeColor(
                    R.attr.colorSurfaceInverse
                ),
            )
        )
        binding.apply {
            title.setTextColor(textColors)
            card.setCardBackgroundColor(backgroundColors)
        }
        // Seeded from the view so the flag is right even before any focus change arrives.
        focused.value = itemView.hasFocus()
        itemView.onFocusChangeListener = CardFocusListener(2, this)
        lifecycleScope.launch {
            // Keeps the title in sync with the bound group while the holder is resumed
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // StateFlow skips a value equal to the current one, so rebinding an equal state
                // does not rerun the title update; after the holder leaves RESUMED and returns,
                // the latest state is collected again.
                groupState.filterNotNull().collect { state ->
                    TitleUpdateJob(binding, state)()
                }
            }
        }
    }
    override fun bind(item: Any) {
        // Throws ClassCastException for any item that is not a GroupState.
        groupState.value = item as GroupState
    }


}

/*
 * A RecyclerView holder for one channel-set button. bind stores the item in set, selectionState
 * combines it with the shared selectedSet, and a lifecycle-bound collector copies the result into
 * the button's selected state. The color lists set up in init then choose text and background from
 * focus and selection, so no styling happens per bind.
 */
package channels

import actions.ActionFocusListener
import android.content.res.ColorStateList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.download.ui.ViewClickListener
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import content.NamedContent
import app.databinding.ActionViewholderBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import listeners.themeColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class ChannelSetViewHolder(
    selectedSet: Flow<NamedContent?>,
    binding: ActionViewholderBinding
) : BindingViewHolder<ActionViewholderBinding>(binding) {

    /**
     * Null until the first bind, then holds the item this holder shows.
     */
    val set = MutableStateFlow<NamedContent?>(null)
    val focused = MutableStateFlow(false)
    /**
     * Example: set = A and selectedSet emits A gives true, while a different item or a null set
     * gives false, so two nulls never count as selected.
     */
    val selectionState =
        combine(
            set,
            selectedSet
        ) { boundSet, selected ->
            boundSet != null && boundSet == selected
        }

    init {
        binding.btn.setOnClickListener(ViewClickListener(6, this))
        with(binding.btn) {
            // setPadding takes pixels, so this is 20 px on each side, and top and bottom keep
            // their current values.
            val horizontalPadding = 20
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_focused, android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_focused, -android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_focused, -android.R.attr.state_selected)
            )
            // Rows are checked top-down: only an unfocused, unselected button uses
            // colorSurfaceInverse text, and every other combination uses colorOnSurfaceInverse.
            val buttonTextColors = ColorStateList(
                states,
                intArrayOf(
                    context.themeColor(R.attr.colorOnSurfaceInverse),
                    context.themeColor(R.attr.colorOnSurfaceInverse),
                    context.themeColor(R.attr.colorOnSurfaceInverse),
                    context.themeColor(R.attr.colorSurfaceInverse)
                )
            )

            // The inverse-surface color at 45% alpha, used as a faint fill for a button that is
            // selected but not focused.
            val dimmedColor = Color(context.themeColor(R.attr.colorSurfaceInverse)).copy(alpha = 0.45f).toArgb()

            val buttonStates = arrayOf(
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_focused, android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_focused, -android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_focused, -android.R.attr.state_selected)
            )

            // Focused buttons get a solid colorSurfaceInverse fill whether selected or not,
            // selected but unfocused buttons get the dimmed fill, and the rest stay transparent.
            val buttonBackgroundTintList = ColorStateList(
                buttonStates,
                intArrayOf(
                    context.themeColor(R.attr.colorSurfaceInverse),
                    dimmedColor,
                    context.themeColor(R.attr.colorSurfaceInverse),
                    Color.Transparent.toArgb()
                )
            )

            setTextColor(buttonTextColors)
            backgroundTintList = buttonBackgroundTintList
            onFocusChangeListener = ActionFocusListener(1, this@ChannelSetViewHolder)


        }
        lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least RESUMED and restarts on each
            // resume, so isSelected catches up with changes made while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                selectionState.collect {
                    binding.btn.isSelected = it
                }
            }
        }

    }

    override fun bind(item: Any) {
        // Writing set makes selectionState emit again, which updates isSelected.
        set.value = item as NamedContent?
        binding.btn.text = item.name
    }
}

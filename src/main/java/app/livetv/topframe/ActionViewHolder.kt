/*
 * Holds one tab button of the live TV top frame and keeps its label, selected state and colours in
 * step with the tab chosen across the frame. The tab this holder shows lives in tabState, which
 * bind, focus and clicks set. selectedTab is the shared selection passed in by the adapter.
 * combinedState pairs the two, and a coroutine collects it while resumed, marking the view
 * selected when they match and relabelling it through ActionLabelUpdater. Focused and selected
 * view states pick the text and background tints that are built once in init.
 */
package app.livetv.topframe

import android.content.res.ColorStateList
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import com.studioapp.nextv.ryzeenflix.databinding.ViewholderLiveTopFrameActionBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import listeners.ThemeAttributes

class ActionViewHolder(val selectedTab: Flow<LiveTvTopFrameFragment.Tab?>, binding: ViewholderLiveTopFrameActionBinding) :
    BindingViewHolder<ViewholderLiveTopFrameActionBinding>(binding) {
    /**
     * Starts at null, so the button has no label until bind sets a tab.
     */
    val tabState = MutableStateFlow<LiveTvTopFrameFragment.Tab?>(null)
    // The tab bound to this holder
    var value: Any? = null
    val focusedFlow = MutableStateFlow<Boolean>(false)
    /**
     * Emits the pair again whenever either flow changes; combine emits nothing until both flows
     * have produced a first value.
     */
    val combinedState = combine(
        tabState, selectedTab
    ) { action, selected -> action to selected }

    init {
        // Only the horizontal padding is forced, to 20 px; the top and bottom padding from the
        // layout are kept.
        binding.root.setPadding(20, binding.root.paddingTop, 20, binding.root.paddingBottom)
        // ColorStateList uses the first row whose states all match, so these four rows cover every
        // focused/selected mix. Text is the inverse-on-surface colour in all cases except when the
        // button is neither focused nor selected.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused, -android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_focused, -android.R.attr.state_selected)
        )
        val colors = intArrayOf(
            ThemeAttributes.resolveColor(itemView.context, R.attr.colorOnSurfaceInverse),
            ThemeAttributes.resolveColor(itemView.context, R.attr.colorOnSurfaceInverse),
            ThemeAttributes.resolveColor(itemView.context, R.attr.colorOnSurfaceInverse),
            ThemeAttributes.resolveColor(itemView.context, R.attr.colorSurfaceInverse)
        )
        val textStateList = ColorStateList(states, colors)
        val backgroundStates = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_focused, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused, -android.R.attr.state_selected),
            intArrayOf(-android.R.attr.state_focused, -android.R.attr.state_selected)
        )
        // Background tint by row: solid inverse surface when selected, whether focused or not; the
        // same colour at 25% alpha when only focused; transparent otherwise.
        val backgroundColors = intArrayOf(
            ThemeAttributes.resolveColor(itemView.context, R.attr.colorSurfaceInverse),
            ThemeAttributes.resolveColor(itemView.context, R.attr.colorSurfaceInverse),
            Color(
                ThemeAttributes.resolveColor(
                    binding.root.context,
                    R.attr.colorSurfaceInverse
                )
            ).copy(alpha = 0.25f).toArgb(),
            Color.Transparent.toArgb()
        )
        val backgroundStateList = ColorStateList(backgroundStates, backgroundColors)
        binding.root.setTextColor(textStateList)
        binding.root.backgroundTintList = backgroundStateList
        // Gaining focus writes the bound tab back into tabState; losing focus leaves it unchanged.
        binding.root.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tabState.value = value as LiveTvTopFrameFragment.Tab?
            }
        }
        binding.root.setOnClickListener {
            tabState.value = value as LiveTvTopFrameFragment.Tab?
        }
        // repeatOnLifecycle starts collecting each time the owner reaches RESUMED and cancels when
        // it drops below, so state is only applied while resumed.
        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Example: bound Past with Info selected gives isSelected false, and bound Info
                // with Info selected gives true. Because null equals null, an unbound holder is
                // marked selected while no tab is chosen.
                combinedState.collect { (action, selectedState) ->
                    binding.root.isSelected = selectedState == action
                    ActionLabelUpdater(this@ActionViewHolder, action).update()
                }
            }
        }

    }

    /**
     * value feeds the listeners and tabState drives the collector. A non-Tab argument throws
     * ClassCastException at the cast.
     */
    override fun bind(data: Any) {
        value = data
        tabState.value = data as LiveTvTopFrameFragment.Tab?
        // OK on the Info tab opens the channel's details (ClickHandler kind 5); on another tab, as a rebound holder, it
        // selects that tab
        binding.root.setOnClickListener(if (data == LiveTvTopFrameFragment.Tab.Info) listeners.ClickHandler(5, this)
            else View.OnClickListener { tabState.value = value as LiveTvTopFrameFragment.Tab? })
    }
}

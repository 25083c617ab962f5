/*
 * Holder for one season card with two pieces of state: its own season in selectedSeason, and
 * whether that season matches the shared selection. bind only updates selectedSeason. Coroutines
 * started in init on the holder's lifecycleScope react to it by rewriting the text through
 * SeasonTextBinder and by setting the card's selected state, which drives the background color
 * list. Before the first bind, selectedSeason is null, so no text is written and any selection
 * compares unequal.
 */
package app.vod.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import androidx.lifecycle.lifecycleScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import databinding.ViewholderSeasonBinding
import focus.HolderFocusListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import listeners.ThemeAttributes
import models.SeasonInfo

@SuppressLint("SetTextI18n")
class SeasonViewHolder(
    selection: Flow<SeasonInfo>,
    binding: ViewholderSeasonBinding
) : BindingViewHolder<ViewholderSeasonBinding>(binding) {

    val selectedSeason = MutableStateFlow<SeasonInfo?>(null)
    val focusedState = MutableStateFlow(false)
    /**
     * Uses SeasonInfo equality and emits only after both flows have produced at least one value.
     */
    val selectionFlow = combine(selectedSeason, selection) { season, selected ->
        season == selected
    }

    init {
        binding.seasonCard.apply {
            // Colors pair with states by index. Selected cards are solid colorSurfaceInverse when
            // focused and the same color at 45% alpha otherwise. Unselected cards are solid when
            // focused and transparent otherwise.
            val colors = Color(ThemeAttributes.resolveColor(context, R.attr.colorSurfaceInverse)).let { surfaceInverseColor ->
                intArrayOf(
                    ThemeAttributes.resolveColor(view.context, R.attr.colorSurfaceInverse),
                    surfaceInverseColor.copy(
                            alpha = 0.45f
                    ).toArgb(),
                    ThemeAttributes.resolveColor(view.context, R.attr.colorSurfaceInverse),
                    Color.Transparent.toArgb()
                )
            }
            val states = arrayOf(
                intArrayOf(
                    android.R.attr.state_focused,
                    android.R.attr.state_selected
                ),
                intArrayOf(
                    -android.R.attr.state_focused,
                    android.R.attr.state_selected
                ),
                intArrayOf(
                    android.R.attr.state_focused,
                    -android.R.attr.state_selected
                ),
                intArrayOf(
                    -android.R.attr.state_focused,
                    -android.R.attr.state_selected
                )
            )
            val colorStateList = ColorStateList(states, colors)
            setCardBackgroundColor(colorStateList)
        }
        // Seeds focusedState from the current focus, because the listener only reports later
        // changes.
        focusedState.value = view.hasFocus()
        view.setOnFocusChangeListener(HolderFocusListener(this, 3, binding))
        // Both collectors live as long as the lifecycleScope, so they keep updating the card
        // across rebinds instead of being restarted in bind.
        lifecycleScope.launch {
            launch {
                selectedSeason.filterNotNull().collect { season ->
                    SeasonTextBinder(binding, season, this@SeasonViewHolder).invoke()
                }
            }
            launch {
                // Setting isSelected changes the card's drawable state, which picks the background
                // from the color list above.
                selectionFlow.collect { selected ->
                    binding.seasonCard.isSelected = selected
                }
            }
        }
    }

    override fun bind(item: Any) {
        val seasonInfo = item as SeasonInfo
        // MutableStateFlow ignores a value equal to the current one, so rebinding the same season
        // triggers no text rewrite or new comparison.
        selectedSeason.value = seasonInfo
    }
}

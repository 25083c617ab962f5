/*
 * Creates season cards for a season list and ties each card to one shared selection flow.
 * createBinding inflates the card, gives its title and episode label a text color that switches on
 * focus, and installs the highlight listener. bind wraps the binding in a SeasonViewHolder that
 * receives seasonSelection, so every holder compares its own season with the same selected season.
 */
package app.vod.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import databinding.ViewholderSeasonBinding
import highlight.HighlightFocusListener
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import listeners.ThemeAttributes
import models.SeasonInfo

class SeasonPresenter(val seasonSelection: Flow<SeasonInfo>) : BindingAdapter()  {

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return ViewholderSeasonBinding.inflate(inflater,parent,false).apply binding@{
            // Colors pair with states by index. A focused text view uses colorOnSurfaceInverse,
            // and any unfocused state falls through to colorSurfaceInverse.
            val colors = intArrayOf(
                ThemeAttributes.resolveColor(seasonCard.context, R.attr.colorOnSurfaceInverse),
                ThemeAttributes.resolveColor(seasonCard.context, R.attr.colorSurfaceInverse)
            )
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)

            )
            val colorStateList = ColorStateList(states, colors)
            seasonTitle.setTextColor(colorStateList)
            episodesLabel.setTextColor(colorStateList)
            seasonCard.apply {
                setOnFocusChangeListener(HighlightFocusListener(4,this@binding))
                // Calling the new listener once with the current focus state applies the initial
                // highlight without waiting for a focus change.
                onFocusChangeListener?.onFocusChange(this, hasFocus())
            }
        }
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        return SeasonViewHolder(seasonSelection,binding as ViewholderSeasonBinding)
    }
}

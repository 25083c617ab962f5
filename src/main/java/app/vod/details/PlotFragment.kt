/*
 * Shows the plot of the item held in the details graph's view model, read once when the views are
 * set up, falling back to a series' own plot and then to a no-plot message.
 */
package app.vod.details

import app.databinding.FragmentPlotBinding
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.entities.SeriesItem
import navigation.NavRoute
import navigation.myNavGraphViewModels

// The whole plot of the movie or series, on a scrolling card
class PlotFragment : BaseBindingFragment<FragmentPlotBinding>(PlotBindingInflater) {
    private val viewModel by myNavGraphViewModels<VodDetailsViewModel, NavRoute.VodDetails>()

    override fun FragmentPlotBinding.setupViews() {
        val item = viewModel.state.value?.getOrNull()
        // A blank plot counts as none, so a plot of only whitespace also shows the no-plot string.
        text.text = (item?.details?.plot ?: (item as? SeriesItem)?.plot)?.ifBlank { null } ?: getString(R.string.no_plot_available)
        // Focus goes to the scroll view so the remote can scroll a long plot.
        scroll.requestFocus()
    }
}

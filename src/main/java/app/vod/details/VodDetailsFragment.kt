package app.vod.details

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import app.vod.VodItemFactory
import app.vod.adapters.VodActionAdapterFactory
import app.vod.adapters.ActorFactory
import di.inject
import fr.nextv.domain.resolvers.ActorResolver
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import databinding.FragmentVodDetailsBinding
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.NavRoute
import navigation.myNavGraphViewModels

// The first page of the VOD details: title, year/genres/rating, plot (the whole of it on click), the action buttons
class VodDetailsFragment : BaseBindingFragment<FragmentVodDetailsBinding>(FragmentVodDetailsBinding::inflate) {
    private val viewModel by myNavGraphViewModels<VodDetailsViewModel, NavRoute.VodDetails>()
    private val actions by lazy {
        ArrayObjectAdapter(VodActionAdapterFactory(viewModel) { tab -> tab.tab()?.let { TabClickFunction(this)(it) } })
    }

    private val recommendations = ArrayObjectAdapter(VodItemFactory())
    private val cast = ArrayObjectAdapter(ActorFactory())
    private val actors: ActorResolver by inject()

    fun viewModel(): VodDetailsViewModel = viewModel

    override fun FragmentVodDetailsBinding.setupViews() {
        actions.adapter = ItemBridgeAdapter(this@VodDetailsFragment.actions)
        recommendations.adapter = ItemBridgeAdapter(this@VodDetailsFragment.recommendations)
        cast.adapter = ItemBridgeAdapter(this@VodDetailsFragment.cast)
        plot.setOnClickListener { OpenPlotFunction(this@VodDetailsFragment)() }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            viewModel.state.collectLatest { result ->
                val item = result?.getOrNull() ?: return@collectLatest
                val binding = binding ?: return@collectLatest
                binding.title.text = item.name
                binding.subtitle.text = listOfNotNull(
                    item.details?.releaseDate?.take(4),
                    item.details?.genres?.joinToString(", ")?.ifBlank { null },
                    item.rating?.ifBlank { null }?.let { "★ $it" },
                ).joinToString(" • ")
                binding.plot.text = (item.details?.plot ?: (item as? SeriesItem)?.plot)?.ifBlank { null }
                    ?: getString(R.string.no_plot_available)
                cast.setItems(actors.castOf(item), null)
            }
        }
        scope.launch(Dispatchers.Main) {
            viewModel.recommendations.collectLatest { recommendations.setItems(it, null) }
        }
        scope.launch(Dispatchers.Main) {
            viewModel.actions.collectLatest { list ->
                val hadFocus = binding?.actions?.hasFocus() == true
                actions.setItems(list, null)
                if (list.isNotEmpty() && (!hadFocus || binding?.actions?.hasFocus() != true)) binding?.actions?.requestFocus()
            }
        }
    }
}

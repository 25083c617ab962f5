package app.vod.details

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import app.vod.adapters.VodActionAdapterFactory
import app.vod.adapters.CastingRowPresenter
import app.vod.adapters.RecommendationRowPresenter
import di.inject
import fr.nextv.domain.resolvers.ActorResolver
import com.solsanor.iptv.scenes.vod_details.VodDetailsItems
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel.VodRowItem
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import databinding.FragmentVodDetailsBinding
import fr.nextv.domain.entities.MovieItem
import fr.nextv.domain.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import navigation.NavRoute
import navigation.myNavGraphViewModels

// The first page of the VOD details: title, year/genres/rating, plot (the whole of it on click), the action buttons,
// then the rows of the cast and the recommendations
class VodDetailsFragment : BaseBindingFragment<FragmentVodDetailsBinding>(FragmentVodDetailsBinding::inflate) {
    private val viewModel by myNavGraphViewModels<VodDetailsViewModel, NavRoute.VodDetails>()
    private val actions by lazy {
        ArrayObjectAdapter(VodActionAdapterFactory(viewModel) { tab -> tab.tab()?.let { TabClickFunction(this)(it) } })
    }

    private val rows = ArrayObjectAdapter(ClassPresenterSelector()
        .addClassPresenter(VodDetailsItems.Casting::class.java, CastingRowPresenter())
        .addClassPresenter(VodRowItem::class.java, RecommendationRowPresenter()))
    private val actors: ActorResolver by inject()

    fun viewModel(): VodDetailsViewModel = viewModel

    override fun FragmentVodDetailsBinding.setupViews() {
        actions.adapter = ItemBridgeAdapter(this@VodDetailsFragment.actions)
        rows.adapter = ItemBridgeAdapter(this@VodDetailsFragment.rows)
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
            }
        }
        scope.launch(Dispatchers.Main) {
            combine(viewModel.state, viewModel.recommendations) { result, recommended ->
                listOfNotNull(
                    result?.getOrNull()?.let { actors.castOf(it) }?.takeIf { it.isNotEmpty() }?.let { VodDetailsItems.Casting(it) },
                    recommended.takeIf { it.isNotEmpty() }?.let { VodRowItem.Recommendations(it) },
                )
            }.collectLatest { rows.setItems(it, null) }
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

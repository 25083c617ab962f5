package app.vod.details

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentEpisodesBinding
import app.vod.adapters.VodActionAdapterFactory
import com.solsanor.iptv.scenes.vod_details.Tab
import com.solsanor.iptv.scenes.vod_details.VodDetailsTab
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import fr.nextv.domain.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.Category
import navigation.DefaultNavOptions
import navigation.NavRoute
import navigation.myNavGraphViewModels
import navigation.navigateTo

// The series' seasons and their episodes; an episode plays from where it was left
class EpisodesFragment : BaseBindingFragment<FragmentEpisodesBinding>(EpisodesBindingInflater) {
    private val viewModel by myNavGraphViewModels<VodDetailsViewModel, NavRoute.VodDetails>()
    private val episodes by lazy {
        ArrayObjectAdapter(VodActionAdapterFactory(viewModel) { tab ->
            (tab.tab() as? Tab.Series)?.let {
                findNavController().navigateTo(NavRoute.VodPlayer(Category.Type.Series, it.item.id, true), DefaultNavOptions)
            }
        })
    }

    override fun FragmentEpisodesBinding.setupViews() {
        this.episodes.adapter = ItemBridgeAdapter(this@EpisodesFragment.episodes)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            viewModel.state.collectLatest { result ->
                val series = result?.getOrNull() as? SeriesItem ?: return@collectLatest
                binding?.title?.text = series.name
                episodes.setItems(series.episodes.sortedWith(compareBy({ it.order }, { it.number })).map { VodDetailsTab.Episode(it) }, null)
                binding?.episodes?.requestFocus()
            }
        }
    }
}

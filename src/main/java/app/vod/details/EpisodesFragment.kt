/*
 * Shows a series from the VodDetails graph's view model as a column of seasons beside the episodes
 * of the season in focus. Focusing a season row writes it into selectedSeason, which the season
 * presenter and the episode list both read. One coroutine rebuilds the season list each time the
 * series state changes and keeps the selection valid; another combines the series with the
 * selected season to list that season's episodes by number. An episode's first callback navigates
 * to the player, its second to the Episode route.
 */
package app.vod.details

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentEpisodesBinding
import app.vod.adapters.EpisodeRowPresenter
import app.vod.adapters.SeasonPresenter
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import episodes.EpisodeItem
import fr.nextv.domain.entities.Episode
import fr.nextv.domain.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import model.Category
import models.SeasonInfo
import navigation.DefaultNavOptions
import navigation.NavRoute
import navigation.myNavGraphViewModels
import navigation.navigateTo

// The series' seasons and, beside them, the episodes of the season in focus; an episode plays from where it was left,
// a long press opens its quick actions
class EpisodesFragment : BaseBindingFragment<FragmentEpisodesBinding>(EpisodesBindingInflater) {
    private val viewModel by myNavGraphViewModels<VodDetailsViewModel, NavRoute.VodDetails>()
    /**
     * The season in focus; null until the first series state arrives, and every reader filters the
     * null out.
     */
    private val selectedSeason = MutableStateFlow<SeasonInfo?>(null)
    /**
     * The season presenter receives the selection as a flow without nulls.
     */
    private val seasons = ArrayObjectAdapter(SeasonPresenter(selectedSeason.filterNotNull()))
    private val episodes = ArrayObjectAdapter(EpisodeRowPresenter())

    override fun FragmentEpisodesBinding.setupViews() {
        // Inside this extension the binding's seasons and episodes views shadow the fragment's
        // adapters of the same names, so the adapters are reached through this@EpisodesFragment.
        this.seasons.adapter = ItemBridgeAdapter(this@EpisodesFragment.seasons)
        this.episodes.adapter = ItemBridgeAdapter(this@EpisodesFragment.episodes)
        this.seasons.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                // A null child or an item that is not a SeasonInfo returns before assigning, so
                // the last season stays selected.
                selectedSeason.value = (child?.let { (it as ItemBridgeAdapter.ViewHolder).item } as? SeasonInfo) ?: return
            }
        })
    }

    private fun play(episode: Episode) {
        // Plays the episode by its own id under the series category type.
        findNavController().navigateTo(NavRoute.VodPlayer(Category.Type.Series, episode.id, true), DefaultNavOptions)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        // Null states are dropped; both collectors below read this same flow.
        val series = viewModel.state.filterNotNull()
        scope.launch(Dispatchers.Main) {
            // collectLatest cancels a rebuild still running when a newer state arrives.
            series.collectLatest { result ->
                val item = result.getOrNull() as? SeriesItem ?: return@collectLatest
                binding?.title?.text = item.name
                val list = seasonsOf(item.episodes)
                seasons.setItems(list, null)
                // Keeps the current season when the new list still contains it, else falls back to
                // the first season, or to null when the series has no episodes.
                if (selectedSeason.value !in list) selectedSeason.value = list.firstOrNull()
                // Puts focus on the season column after each rebuild.
                binding?.seasons?.requestFocus()
            }
        }
        scope.launch(Dispatchers.Main) {
            // A failed or non-series state yields a null item, which lists no episodes.
            combine(series, selectedSeason.filterNotNull()) { result, season -> (result.getOrNull() as? SeriesItem) to season }
                .collectLatest { (item, season) ->
                    val list = item?.episodes.orEmpty().filter { it.season == season.number }
                        .sortedBy { it.number }
                        .map { episode ->
                            EpisodeItem(episode, ::play) {
                                findNavController().navigateTo(NavRoute.Episode(episode.id), DefaultNavOptions)
                            }
                        }
                    // Passing no diff callback replaces the adapter's whole content.
                    episodes.setItems(list, null)
                }
        }
    }

    /**
     * seasonsOf groups episodes by season and orders the groups by their smallest episode order:
     * season 2 with orders 5 and 6 and season 1 with orders 1 and 2 give season 1 first; each
     * group has at least one episode, so minOf always has a value, and the second SeasonInfo
     * argument is always 0.
     */
    companion object {
        // The seasons in the series' order, each with its number of episodes
        fun seasonsOf(episodes: List<Episode>): List<SeasonInfo> =
            episodes.groupBy { it.season }.entries.sortedBy { (_, list) -> list.minOf { it.order } }
                .map { (season, list) -> SeasonInfo(season, 0, list.size) }
    }
}

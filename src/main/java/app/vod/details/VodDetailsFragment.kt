/*
 * Builds the rows of the VOD details page from three view model flows and keeps focus on the
 * header's buttons as the rows change. launchRestartableJobs combines state, actions and
 * recommendations into up to four rows, Info, Casting, Recommendations and Footer, leaving out any
 * with nothing to show. A ClassPresenterSelector adapter picks each row's presenter by its class.
 * A missing or failed result gives an empty list.
 */
package app.vod.details

import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.VerticalGridBindingBase
import app.vod.adapters.CastingRowPresenter
import app.vod.adapters.RecommendationRowPresenter
import app.vod.adapters.VodFooterPresenter
import app.vod.adapters.VodHeaderPresenter
import di.inject
import fr.nextv.domain.resolvers.ActorResolver
import com.solsanor.iptv.scenes.vod_details.VodDetailsItems
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel.VodRowItem
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.itemDiffCallback
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.entities.SeriesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import navigation.NavRoute
import navigation.myNavGraphViewModels

// The first page of the VOD details, a list of rows: the header (title, plot - the whole of it on click -, the action
// buttons, genres and rating), the cast, the recommendations, and the audio tracks and subtitles
class VodDetailsFragment : BaseBindingFragment<VerticalGridBindingBase>(VerticalGridBindingBase::inflate) {
    private val viewModel by myNavGraphViewModels<VodDetailsViewModel, NavRoute.VodDetails>()
    /**
     * Created once; a tab click runs TabClickFunction only when tab() gives a non-null value.
     */
    private val header by lazy {
        VodHeaderPresenter(viewModel, OpenPlotFunction(this)) { tab -> tab.tab()?.let { TabClickFunction(this)(it) } }
    }
    /**
     * ClassPresenterSelector also looks up superclasses, so VodRowItem.Recommendations gets the
     * VodRowItem presenter.
     */
    private val rows by lazy {
        ArrayObjectAdapter(ClassPresenterSelector()
            .addClassPresenter(VodDetailsItems.Info::class.java, header)
            .addClassPresenter(VodDetailsItems.Casting::class.java, CastingRowPresenter())
            .addClassPresenter(VodRowItem::class.java, RecommendationRowPresenter())
            .addClassPresenter(VodDetailsItems.Footer::class.java, VodFooterPresenter()))
    }
    private val actors: ActorResolver by inject()

    /**
     * Exposes the private view model to code outside this class.
     */
    fun viewModel(): VodDetailsViewModel = viewModel

    override fun VerticalGridBindingBase.setupViews() {
        grid.adapter = ItemBridgeAdapter(this@VodDetailsFragment.rows)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        // Collects on the main thread, since each list goes straight to the adapter and the grid's
        // views.
        scope.launch(Dispatchers.Main) {
            // combine emits only once all three flows have emitted, then again whenever any of
            // them does.
            combine(viewModel.state, viewModel.actions, viewModel.recommendations) { result, actions, recommended ->
                val item = result?.getOrNull() ?: return@combine emptyList()
                // The plot falls back to the series' own plot, a rating that isn't a number
                // becomes null, and the footer stays if either audios or subtitles has entries.
                listOfNotNull(
                    VodDetailsItems.Info(
                        item.name, item.details?.releaseDate?.take(4),
                        item.details?.plot ?: (item as? SeriesItem)?.plot, item.coverUrl,
                        actions, item.details?.genres.orEmpty(), item.rating?.toDoubleOrNull(),
                    ),
                    actors.castOf(item).takeIf { it.isNotEmpty() }?.let { VodDetailsItems.Casting(it) },
                    recommended.takeIf { it.isNotEmpty() }?.let { VodRowItem.Recommendations(it) },
                    item.details?.takeIf { it.audios.isNotEmpty() || it.subtitles.isNotEmpty() }
                        ?.let { VodDetailsItems.Footer(it.audios, it.subtitles) },
                )
            }.collectLatest { list ->
                val actions = binding?.grid?.findViewById<View>(R.id.actions)
                // Read before setItems, since the header may be rebound as the rows change.
                val hadFocus = actions?.hasFocus() == true
                // With a diff callback the adapter updates changed rows instead of replacing the
                // whole list.
                rows.setItems(list, itemDiffCallback)
                // the action buttons take the focus as they come, and keep it as they change; a row below keeps it
                val info = list.firstOrNull() as? VodDetailsItems.Info ?: return@collectLatest
                // Focus moves to the buttons only when the header's details aren't empty and
                // either the buttons had focus or the focused row is at position 0 or below; no
                // focused child or no binding counts as 0. Focus on the cast row at position 1
                // stays there. post waits until the grid has laid out the new rows.
                if (info.details.isNotEmpty() && (hadFocus || (binding?.grid?.run { focusedChild?.let(::getChildAdapterPosition) } ?: 0) <= 0)) binding?.grid?.post {
                    binding?.grid?.findViewById<View>(R.id.actions)?.requestFocus()
                }
            }
        }
    }
}

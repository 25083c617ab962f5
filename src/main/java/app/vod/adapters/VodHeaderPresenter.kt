/*
 * Renders the header of a VOD details screen. createBinding sizes the root from the screen height
 * and attaches the details and tabs lists. bind returns a holder whose action fills the title,
 * subtitle, plot, logo, details and genre/rating tabs from a VodDetailsItems.Info. detailsAdapter
 * and tabsAdapter are presenter fields shared by all header views, so the latest bind decides
 * their content. The play button calls onPlayClick, and detail actions reach onItemClick through
 * VodActionAdapterFactory.
 */
package app.vod.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.scenes.tabs.TabItems
import com.solsanor.iptv.scenes.tabs.TabsFactory
import com.solsanor.iptv.scenes.vod_details.VodDetailsItems
import com.solsanor.iptv.scenes.vod_details.VodDetailsTab
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.solsanor.iptv.utils.itemDiffCallback
import com.solsanor.iptv.utils.screenSize
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.ViewVodHeaderBinding
import extensions.density
import extensions.dp
import extensions.loadImageFromUrl
import text.formatted
import androidx.viewbinding.ViewBinding

class VodHeaderPresenter(
    viewModel: VodDetailsViewModel,
    val onPlayClick: () -> Unit,
    val onItemClick: (VodDetailsTab) -> Unit
) : BindingAdapter() {

    /**
     * viewModel is used only to build this factory and is not kept as a field.
     */
    val detailsAdapter = ArrayObjectAdapter(VodActionAdapterFactory(viewModel,onItemClick))
    val tabsAdapter = ArrayObjectAdapter(TabsFactory.create())


    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return ViewVodHeaderBinding.inflate(inflater, parent, false).apply {
            val density = root.context.density()

            // The height is the screen height minus twice the 27dp value. For example, if that
            // value is 54 px, a 1080 px screen gives 972 px.
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                root.context.screenSize.height - dp(density, 27) * 2
            )

            detailsList.adapter = ItemBridgeAdapter(
                detailsAdapter
            )

            tabsList.adapter =
                ItemBridgeAdapter(tabsAdapter)

            // An index of -1 appends the decoration after any existing ones.
            tabsList.addItemDecoration(TabsDecoration(parent), -1)

            // These three settings keep the tabs list and its children out of D-pad focus, so
            // navigation skips the genre and rating chips.
            tabsList.isFocusable = false
            tabsList.isFocusableInTouchMode = false
            tabsList.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        val binding = binding as ViewVodHeaderBinding

        // The action runs with the header binding as receiver. It rebuilds the tabs as one Tab per
        // genre, followed by a Rating entry only when a rating exists; with neither, the list is
        // empty.
        val bindAction: ViewVodHeaderBinding.(VodDetailsItems.Info?) -> Unit = { item ->
            playButton.setOnClickListener {
                onPlayClick()
            }
            title.text = item?.title.formatted(false)

            val name = item?.title
            val subtitleText = item?.subtitle.let { year ->
                if (!year.isNullOrBlank()) {
                    "$name - ${item?.subtitle}"
                } else {
                    // With a null or blank subtitle, only the title is shown. Otherwise, title
                    // "Dune" and subtitle "2021" give "Dune - 2021".
                    name
                }
            }

            this.subtitle.text = subtitleText

            plot.text = item?.plot?.ifBlank { null } ?: root.context.getString(R.string.no_plot_available)

            logo.loadImageFromUrl(item?.logoUrl) {
                // The logo stays hidden while it loads and after an error, and it appears only
                // once an image has loaded.
                onStart {
                    logo.isVisible = false
                }
                onEnd {
                    logo.isVisible = true
                }
                onError {
                    logo.isVisible = false
                }
            }

            detailsAdapter.setItems(item?.details ?: emptyList<Any>(), itemDiffCallback)

            tabsAdapter.setItems(
                (item?.genres ?: emptyList())
                    .map { TabItems.Tab(it) }
                    .plus(
                        listOf(
                            item?.rating?.toFloat()?.let { TabItems.Rating(it) }
                        ).filterNotNull()
                    ), null
            )
        }
        // Every holder shares this action, which writes into the presenter-wide adapters.
        return BindingViewHolder.BindingHolderItem(binding, bindAction)
    }


}

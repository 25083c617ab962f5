/*
 * Leanback presenter for a titled horizontal row of recommendation cards. onCreateViewHolder
 * inflates the row and gives its grid a bridge adapter over an ArrayObjectAdapter that renders
 * items through recommendationPresenter. onBindViewHolder then replaces that adapter's items with
 * the VodRowItem's items and picks the title from the row's subtype. One RecommendationPresenter
 * instance is shared by every row this presenter creates.
 */
package app.vod.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.Presenter
import com.solsanor.iptv.scenes.vod_details.VodDetailsViewModel.VodRowItem
import com.solsanor.iptv.utils.MyItemBridgeAdapter
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.SimpleRowBinding
import extensions.density
import dimens.dpToPx

class RecommendationRowPresenter: Presenter() {

    val recommendationPresenter = RecommendationPresenter()

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val binding = SimpleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.apply {
            root.alpha = 1f
            // Paddings and item spacing are raw pixel values, while the grid height is converted
            // from 180 dp to pixels using the context density.
            rowTitle.setPadding(96,0,96,0)
            rowGrid.apply {
                setPadding(96,24,96,0)
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.context.density().dpToPx(180)
                )
                // SAVE_NO_CHILD keeps the grid from saving its children's view state when it saves
                // its own.
                setSaveChildrenPolicy(BaseGridView.SAVE_NO_CHILD)
                setItemSpacing(32)
                adapter = MyItemBridgeAdapter(ArrayObjectAdapter(recommendationPresenter))
            }
        }
        return Presenter.ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val rowData = item as VodRowItem
        // The !! throws a NullPointerException if no data binding is attached to the row view.
        DataBindingUtil.getBinding<SimpleRowBinding>(viewHolder.view)!!.apply {
            (rowGrid.adapter as MyItemBridgeAdapter).adapterReference?.get()?.setItems(rowData.items(), null)
            // The when has no else branch, so adding a VodRowItem subtype stops this from
            // compiling until it gets a title.
            rowTitle.setText(
                when(rowData){
                    is VodRowItem.Recommendations -> R.string.recommendations
                    is VodRowItem.SimilarContent -> R.string.similar_content
                }
            )
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {}
}

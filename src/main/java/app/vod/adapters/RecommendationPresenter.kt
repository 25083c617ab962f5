/*
 * Builds recommendation cards for a RecyclerView-backed BindingAdapter: createBinding inflates and
 * configures the card view, and bind wraps that binding in a holder that hands item binding to
 * RecommendationBinder.
 */
package app.vod.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import databinding.ViewholderRecommendationBinding
import highlight.HighlightFocusListener
import androidx.viewbinding.ViewBinding
import details.actor.RecommendationBinder

class RecommendationPresenter : BindingAdapter() {

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return ViewholderRecommendationBinding.inflate(LayoutInflater.from(parent.context),parent,false).apply binding@{
            root.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                (this as ViewGroup).descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                setOnFocusChangeListener(HighlightFocusListener(4, this@binding))
            }
        }
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        // The cast holds only for bindings produced by createBinding above.
        return BindingViewHolder.BindingHolderItem(binding as ViewholderRecommendationBinding, RecommendationBinder)
    }
}

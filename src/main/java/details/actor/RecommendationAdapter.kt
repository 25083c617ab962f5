/*
 * Provides recommendation rows by inflating their layout and handing all binding to
 * RecommendationBinder, which is passed to the holder in place of an inline lambda.
 */
package details.actor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import databinding.ViewholderRecommendationBinding

class RecommendationAdapter : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return ViewholderRecommendationBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<ViewholderRecommendationBinding> {
        // The cast relies on createBinding having produced this binding type.
        binding as ViewholderRecommendationBinding
            return BindingViewHolder.BindingHolderItem(binding, RecommendationBinder)
    }
}

package app.vod.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import databinding.ViewholderRecommendationBinding
import highlight.HighlightFocusListener as RootFocusListener
import androidx.viewbinding.ViewBinding as BaseHolder
import details.actor.RecommendationBinder as RecommendationItemBinder

class RecommendationPresenter : BindingAdapter() {

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): BaseHolder {
        return ViewholderRecommendationBinding.inflate(LayoutInflater.from(parent.context),parent,false).apply binding@{
            root.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                (this as ViewGroup).descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                setOnFocusChangeListener(RootFocusListener(4, this@binding))
            }
        }
    }

    override fun bind(holder: BaseHolder): BindingViewHolder<*> {
        return BindingViewHolder.BindingHolderItem(holder as ViewholderRecommendationBinding, RecommendationItemBinder)
    }
}

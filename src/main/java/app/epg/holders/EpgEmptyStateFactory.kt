/*
 * Builds the EPG empty-state row and binds it with EpgEmptyStateBinder. The row's height is fixed
 * at inflation from the list's current height, so it fills the space between the top and bottom
 * padding.
 */
package app.epg.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ViewholderEpgEmptyStateBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder

class EpgEmptyStateFactory : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewholderEpgEmptyStateBinding {
        // The parent's height is read only once, when the view is created; for example, a list
        // 1080 px tall with 24 px top and bottom padding gives a row 1080 - 24 - 24 = 1032 px
        // tall.
        val binding = ViewholderEpgEmptyStateBinding.inflate(inflater, parent, false)
        // Fill the visible height of the list
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.height - parent.paddingTop - parent.paddingBottom)
        return binding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<ViewholderEpgEmptyStateBinding> {
        return BindingViewHolder.BindingHolderItem(
            binding as ViewholderEpgEmptyStateBinding, EpgEmptyStateBinder
        )
    }
}

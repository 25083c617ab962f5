/*
 * Builds media card rows for a RecyclerView. Each card is inflated, stretched to the parent's
 * width with a height that fits its content, and wrapped in a generic holder that binds its data
 * through VodBind.
 */
package app.vod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import app.adapters.VodBind
import app.databinding.MediaCardBinding

class VodItemFactory : BindingAdapter() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: RecyclerView
    ): ViewBinding {
        val binding = MediaCardBinding.inflate(inflater, parent, false)
        // Plain ViewGroup.LayoutParams carry no margins, so any margins set on the inflated
        // layout's root are dropped.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return binding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        // The cast holds because createBinding in this factory only returns MediaCardBinding; any
        // other binding type would throw ClassCastException.
        return BindingViewHolder.BindingHolderItem(binding as MediaCardBinding, VodBind)
    }
}

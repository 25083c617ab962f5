package app.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.PendingVodBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import highlight.HighlightFocusListener as FocusChangeHandler

class PendingVodAdapter : BindingAdapter() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: RecyclerView
    ): ViewBinding {
        val binding = PendingVodBinding.inflate(inflater, parent, false)
        binding.root.onFocusChangeListener = FocusChangeHandler(3, binding)
        return binding
    }

    override fun bind(holder: ViewBinding): BindingViewHolder<*> {
        return BindingViewHolder.BindingHolderItem(holder as PendingVodBinding, PendingVodBinder)
    }
}

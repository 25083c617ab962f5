package app.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.CoverCardBaseBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder

class RankedVodViewHolderFactory : BindingAdapter() {

    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return CoverCardBaseBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        return BindingViewHolder.BindingHolderItem(binding as CoverCardBaseBinding, RankedVodBind)
    }
}

package app.livetv.topframe

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import com.studioapp.nextv.ryzeenflix.databinding.ViewholderLiveTopFrameActionBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class TopFrameActionFactory(actionFlow: MutableStateFlow<LiveTvTopFrameFragment.Tab?>): BindingAdapter() {
    val actionFlow: Flow<LiveTvTopFrameFragment.Tab?> = actionFlow

    override fun createBinding(
        inflater: LayoutInflater,
        parent: RecyclerView
    ): ViewBinding {
        val holder = ViewholderLiveTopFrameActionBinding.inflate(inflater, parent, false)
        holder.root.nextFocusDownId = R.id.topFrameContent
        return holder
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        return ActionViewHolder(actionFlow, binding as ViewholderLiveTopFrameActionBinding)
    }

}

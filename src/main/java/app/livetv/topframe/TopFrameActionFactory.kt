/*
 * Supplies the tab buttons of the live TV top frame. Each row is inflated from its layout and
 * wrapped in an ActionViewHolder, and every holder receives the same selected-tab flow. The
 * constructor takes a MutableStateFlow but stores it only as a read-only Flow, so holders can
 * observe the selection but cannot write it.
 */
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

class TopFrameActionFactory(selectedTab: MutableStateFlow<LiveTvTopFrameFragment.Tab?>): BindingAdapter() {
    val selectedTab: Flow<LiveTvTopFrameFragment.Tab?> = selectedTab

    override fun createBinding(
        inflater: LayoutInflater,
        parent: RecyclerView
    ): ViewBinding {
        val binding = ViewholderLiveTopFrameActionBinding.inflate(inflater, parent, false)
        // Pressing down from any tab button moves focus to the view with id topFrameContent.
        binding.root.nextFocusDownId = R.id.topFrameContent
        return binding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        return ActionViewHolder(selectedTab, binding as ViewholderLiveTopFrameActionBinding)
    }

}

package app.epg.holders

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewholderTopFrameEpgBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import epg.EpgInfo

class TopFrameEpgFactory(val onEpgClicked: (EpgInfo) -> Unit) : BindingAdapter<ViewholderTopFrameEpgBinding>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: RecyclerView): ViewholderTopFrameEpgBinding {
        val binding = ViewholderTopFrameEpgBinding.inflate(inflater, parent, false)
        binding.root.onFocusChangeListener = TopFrameFocusListener(binding, 0)
        binding.subtitle.visibility = View.GONE
        return binding
    }

    override fun onBindViewHolder(binding: ViewholderTopFrameEpgBinding): BindingViewHolder<ViewholderTopFrameEpgBinding> {
        return BindingViewHolder.Simple(binding, TopFrameEpgBinder(this))
    }
}

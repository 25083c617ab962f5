/*
 * Inflates the top-frame EPG item and binds it with a TopFrameEpgBinder that is given this
 * factory, which is how the binder can reach onEpgClicked. The focus listener and the hidden
 * subtitle are set once for each created view.
 */
package app.epg.holders

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.databinding.ViewholderTopFrameEpgBinding
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import epg.EpgInfo

class TopFrameEpgFactory(val onEpgClicked: (EpgInfo) -> Unit) : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewholderTopFrameEpgBinding {
        val binding = ViewholderTopFrameEpgBinding.inflate(inflater, parent, false)
        binding.root.onFocusChangeListener = EpgFocusListener(binding, 1)
        binding.subtitle.visibility = View.GONE
        return binding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<ViewholderTopFrameEpgBinding> {
        // A new TopFrameEpgBinder is built on every bind call, and each one holds a reference to
        // this factory.
        return BindingViewHolder.BindingHolderItem(binding as ViewholderTopFrameEpgBinding, TopFrameEpgBinder(this))
    }
}

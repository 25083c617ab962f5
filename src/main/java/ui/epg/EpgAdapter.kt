/*
 * Shows EPG entries in a RecyclerView. Each inflated row gets an EpgFocusListener, and rows are
 * bound through an EpgBinder that receives the adapter itself.
 */
package ui.epg

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.epg.holders.EpgFocusListener
import com.solsanor.iptv.databinding.ViewholderTopFrameEpgBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.solsanor.iptv.utils.BindingViewHolder.BindingHolderItem
import java.time.format.DateTimeFormatter
import content.EpgInfo

class EpgAdapter(val onEpgClicked: ((EpgInfo) -> Unit)?, val onEpgLongClicked: (EpgInfo) -> Unit) :
    BindingAdapter() {
    /**
     * Day-and-month pattern, for example 05 March, with month names from the default locale.
     */
    val dayFormatter = DateTimeFormatter.ofPattern("dd MMMM")
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        val binding = ViewholderTopFrameEpgBinding.inflate(inflater, parent, false)
        binding.root.onFocusChangeListener = EpgFocusListener(binding, 1)
        return binding
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<*> {
        // Passing this lets EpgBinder reach the click callbacks and dayFormatter.
        return BindingHolderItem<ViewholderTopFrameEpgBinding, EpgInfo>(
            binding as ViewholderTopFrameEpgBinding,
            EpgBinder(this),
        )
    }
}

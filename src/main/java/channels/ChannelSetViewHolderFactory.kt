/*
 * Inflates action-button rows for channel sets and gives each a ChannelSetViewHolder. All holders
 * share one selected-set flow, so they react to the same selection.
 */
package channels

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import content.NamedContent
import app.databinding.ActionViewholderBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ChannelSetViewHolderFactory(
    selectedSet: MutableStateFlow<NamedContent?>,
) : BindingAdapter() {
    /**
     * Exposed only as a read-only Flow, so holders can observe the selection but cannot change it
     * through this field.
     */
    val selectedSet: Flow<NamedContent?> = selectedSet

    override fun createBinding(layoutInflater: LayoutInflater, parent: RecyclerView) =
        ActionViewholderBinding.inflate(layoutInflater, parent, false)

    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        (binding as ActionViewholderBinding).let {
            ChannelSetViewHolder(selectedSet, binding)
        }
}

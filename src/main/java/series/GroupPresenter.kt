/*
 * Leanback presenter for the cards of a group list: each card is a GroupViewHolder over an
 * inflated text-frame card layout, and binding hands the item to that holder.
 */
package series

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.databinding.BaseCardTextFrameBinding
import com.solsanor.iptv.scenes.tabs.fragments.series.GroupViewHolder

// The cards of a tab's group list, each bound to a GroupState
class GroupPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        GroupViewHolder(BaseCardTextFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        (viewHolder as GroupViewHolder).bind(item ?: return)
    }

    /**
     * Unbinding does nothing, so a recycled card keeps its old content until it is bound again.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}

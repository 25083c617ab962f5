/*
 * Creates the top action rows. Each row is inflated unattached to its parent and wrapped in a
 * TopActionViewHolder.
 */
package presenters

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.scenes.live_tv.navigation.horizontal.TopAction
import com.solsanor.iptv.scenes.live_tv.navigation.horizontal.TopActionViewHolder
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import app.databinding.TopActionBinding
import kotlinx.coroutines.flow.Flow

/**
 * One actions flow is held here and passed to every holder this factory binds.
 */
class TopActionViewHolderFactory(private val actions: Flow<TopAction>) : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding =
        TopActionBinding.inflate(inflater, parent, false)

    /**
     * Each new holder gets the same flow instance along with its own binding.
     */
    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        TopActionViewHolder(actions, binding as TopActionBinding)
}

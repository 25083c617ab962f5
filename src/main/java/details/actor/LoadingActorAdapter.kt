/*
 * Shows a placeholder row for actor lists. The holder displays a generic loading text until a
 * LoadingActorItem carrying an actor is bound, then a searching message formatted with that
 * actor's name.
 */
package details.actor

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import com.studioapp.nextv.ryzeenflix.R
import databinding.ViewholderLoadingActorBinding

class LoadingActorAdapter : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding {
        return ViewholderLoadingActorBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding): BindingViewHolder<ViewholderLoadingActorBinding> {
        binding as ViewholderLoadingActorBinding
        return BindingViewHolder.BindingHolderItem(binding) { _, item: LoadingActorItem? ->
            val actor = item?.actor
            // A null item and an item with a null actor both take the first branch; a null name is
            // formatted as an empty string.
            binding.text.text = when {
                actor == null -> binding.root.context.getString(R.string.loading)
                else     -> binding.root.context.getString(R.string.searching_vod_s_with_x, actor.name ?: "")
            }

        }
    }
}

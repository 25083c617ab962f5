/*
 * Binds the items of the episode quick actions to a single button layout. Headers and actions
 * share that layout, and bind tells them apart by type: only an ActionItem is focusable, has an
 * icon and runs something on click.
 */
package app.vod.details

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ActionButtonBinding
import com.solsanor.iptv.utils.BindingAdapter
import com.solsanor.iptv.utils.BindingViewHolder
import actions.ContentItem

// The rows of the episode quick actions: the header as plain text, each action as a button with its icon
class QuickActionPresenter : BindingAdapter() {
    override fun createBinding(inflater: LayoutInflater, parent: RecyclerView): ViewBinding =
        ActionButtonBinding.inflate(inflater, parent, false)

    override fun bind(binding: ViewBinding): BindingViewHolder<*> =
        BindingViewHolder.BindingHolderItem<ActionButtonBinding, ContentItem>(binding as ActionButtonBinding) { b, item ->
            b.button.isFocusable = item is ActionItem
            b.button.text = when (item) {
                is HeaderItem -> item.title
                is ActionItem -> item.title
                else -> null
            }
            // The icon is cleared for other items, since a reused button could still show the icon
            // of an action it held before.
            if (item is ActionItem) b.button.setIconResource(item.imageResId) else b.button.icon = null
            // Set for every item; on a header the as? cast yields null and the click does nothing.
            b.button.setOnClickListener { (item as? ActionItem)?.action?.invoke() }
        }
}

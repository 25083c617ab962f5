/*
 * Shows group entries as SimpleActionCard views in a leanback list. A GroupListItem gets a filled
 * bookmark icon and its name. Any other item gets an add icon and the create-a-new-group text. A
 * click passes the item, or null, to onItemClick.
 */
package app.tv.ui

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.ui.views.SimpleActionCard
import com.studioapp.nextv.ryzeenflix.R
import model.GroupListItem

class GroupActionPresenter(val onItemClick: (item: GroupListItem?) -> Unit) : Presenter() {
    /**
     * Each card fills the parent's width and wraps its content height.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        Presenter.ViewHolder(SimpleActionCard(parent.context).also { it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) })

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder, item: Any
    ) {
        val actionCard = viewHolder.view as SimpleActionCard
        // Any item that is not a group shows the "create a new group" card
        val groupItem = item as? GroupListItem
        val binding = actionCard.binding
        if (groupItem == null) {
            binding.itemIcon.setImageResource(R.drawable.ic_add)
        } else {
            binding.itemIcon.setImageResource(R.drawable.ic_bookmark_filled)
        }
        binding.actionTitle.text = groupItem?.name ?: binding.root.context.getString(R.string.create_a_new_group)
        // The listener is replaced on every bind, so a recycled card reports its current item. The
        // unbind does nothing, so the listener stays in place until the next bind.
        actionCard.setOnClickListener { onItemClick(groupItem) }
    }

    override fun onUnbindViewHolder(
        viewHolder: Presenter.ViewHolder
    ) {
    }
}

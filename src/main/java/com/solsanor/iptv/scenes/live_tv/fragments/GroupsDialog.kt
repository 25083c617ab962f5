package com.solsanor.iptv.scenes.live_tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import app.tv.ui.GroupActionPresenter
import com.solsanor.iptv.databinding.FragmentGroupsBinding
import content.GroupKind
import di.inject
import fr.nextv.domain.resolvers.ChannelResolver
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import model.GroupListItem

// The groups dialog (GroupsDialog route): a card for each of the user's groups of the playlist and one to create a
// group; choosing a group adds the channel to it, creating one asks its name first
class GroupsDialog : DialogFragment() {
    internal val channelResolver: ChannelResolver by inject()
    private val cards = ArrayObjectAdapter(GroupActionPresenter(::onItemClick))
    var binding: FragmentGroupsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GroupsDialogBindingInflater(inflater, container, false)
        this.binding = binding
        binding.grid.adapter = ItemBridgeAdapter(cards)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any item that is not a group stands for the "create a new group" card
            cards.setItems(channelResolver.getGroups().map { GroupListItem(GroupKind.Custom(it.uuid), it.name, Clock.System.now(), it.channelIds.isEmpty()) } + Unit, null)
            // The binding may already be null if the view went while the groups loaded.
            binding?.grid?.requestFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // A card chosen: adds the channel to the group, or asks a new group's name first
    private fun onItemClick(item: GroupListItem?) {
        // Runs in the fragment's scope, not the view's, so the add goes on if the view is
        // destroyed. A null item asks for a new group.
        lifecycleScope.launch { AddToGroupJob(item, this@GroupsDialog)(this) }
    }

    // Asks the new group's name, then adds the channel to the group made
    fun askGroupName(@StringRes title: Int) {
        val input = NavLessInputDialog()
        input.title = getString(title)
        input.onResult = { name ->
            lifecycleScope.launch {
                // A new group has no channels, hence true, as channelIds.isEmpty() gives for
                // existing groups.
                val group = channelResolver.createGroup(name)
                AddToGroupJob(GroupListItem(GroupKind.Custom(group.uuid), group.name, Clock.System.now(), true), this@GroupsDialog)(this)
            }
        }
        // Shown as a child so it belongs to this dialog's fragment manager.
        input.show(childFragmentManager, "NavLessInputDialog")
    }
}

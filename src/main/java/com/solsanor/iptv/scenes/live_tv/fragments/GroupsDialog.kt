package com.solsanor.iptv.scenes.live_tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.tv.ui.GroupActionPresenter
import com.solsanor.iptv.databinding.FragmentGroupsBinding
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.studioapp.nextv.ryzeenflix.R
import content.GroupKind
import di.inject
import fr.nextv.domain.resolvers.ChannelResolver
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import model.GroupListItem
import navigation.NavRoute
import navigation.myNavGraphViewModels

// The groups dialog (GroupsDialog route): a card for each of the user's groups of the playlist and one to create a
// group; choosing a group adds the channel to it, creating one asks its name first
class GroupsDialog : DialogFragment() {
    private val viewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    private val resolver: ChannelResolver by inject()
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
            cards.setItems(resolver.getGroups().map { GroupListItem(GroupKind.Custom(it.uuid), it.name, Clock.System.now(), it.channelIds.isEmpty()) } + Unit, null)
            binding?.grid?.requestFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onItemClick(item: GroupListItem?) {
        if (item != null) return addChannel((item.kind as GroupKind.Custom).key)
        val input = NavLessInputDialog()
        input.title = getString(R.string.choose_group_name)
        input.onResult = { name -> lifecycleScope.launch { addChannel(resolver.createGroup(name).uuid) } }
        input.show(childFragmentManager, "NavLessInputDialog")
    }

    // Adds the channel to the group, lists the groups of the live TV again and says so
    private fun addChannel(key: String) {
        lifecycleScope.launch {
            resolver.addToGroup(key, listOf(requireArguments().getLong("channelId")))
            // The live TV's, when the ChannelOptions route opened the dialog without the player
            runCatching { viewModel }.getOrNull()?.onGroupsChanged()
            Toast.makeText(requireContext(), GroupsDialogJobAddedMessage(this@GroupsDialog)(), Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()
        }
    }
}

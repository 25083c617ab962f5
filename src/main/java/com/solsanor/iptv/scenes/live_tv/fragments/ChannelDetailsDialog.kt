package com.solsanor.iptv.scenes.live_tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.studioapp.nextv.ryzeenflix.R
import content.ContentReference
import content.GroupKind
import content.NamedContent
import content.kind
import databinding.DialogChannelDetailsBinding
import di.inject
import fr.nextv.domain.entities.Channel
import fr.nextv.domain.resolvers.ChannelResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import livetv.ChannelUiState
import navigation.NavRoute
import navigation.myNavGraphViewModels

// The channel details dialog of the live TV (GroupChannel route): the channel's name and logo, and its actions:
// add it to or remove it from the watchlist (favourites), remove it from the recently watched, add it to a group
class ChannelDetailsDialog : DialogFragment() {
    /**
     * This fails to resolve when the live player route is not on the back stack; viewModel then
     * falls back to ownViewModel.
     */
    private val playerViewModel: LiveTvViewModel by myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>()
    private val ownViewModel: LiveTvViewModel by viewModels()
    // The live player's, or the dialog's own where the Channel route opens it without the player
    val viewModel: LiveTvViewModel get() = runCatching { playerViewModel }.getOrElse { ownViewModel }
    private val channelResolver: ChannelResolver by inject()

    /**
     * Null until the channel is fetched; the collector in onViewCreated skips null.
     */
    val program = MutableStateFlow<Channel?>(null)
    // The channel, whose groups ViewClickListener 2 opens
    val channelState get() = program
    // The category (GroupChannel route) or the user's group (Channel route) the channel is listed in
    private var category: NamedContent? = null
    var binding: DialogChannelDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogChannelDetailsBinding.inflate(inflater, container, false)
        this.binding = binding
        // The dialog's views find the nav controller on its root (ViewClickListener)
        binding.root.setTag(R.id.nav_controller_view_tag, findNavController())
        binding.toggleFav.setOnClickListener {
            // Clicks before the channel is fetched are ignored.
            val channel = program.value ?: return@setOnClickListener
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                viewModel.toggleFav(uiState(channel))
                // Refetched after the toggle so the collector sets the button text from the new
                // favourite state.
                program.value = channelResolver.fetchChannel(channel.id)
            }
        }
        binding.removeFromHistory.setOnClickListener(listeners.ClickHandler(2, this))
        binding.addGroup.setOnClickListener(app.download.ui.ViewClickListener(2, this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val channelId = requireArguments().getLong("channelId")
        // Read untyped and turned into a string, since it is matched against both ids and group
        // keys. It is null when absent, and then nothing matches.
        val groupId = requireArguments().get("groupId")?.toString()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // Matches a content reference by id, or a user group by its key. When nothing matches,
            // category stays null and uiState falls back.
            category = viewModel.sets.value.firstOrNull { it is ContentReference && it.id.toString() == groupId || (it.kind as? GroupKind.Custom)?.key == groupId }
            program.value = channelResolver.fetchChannel(channelId)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            program.filterNotNull().collect { channel ->
                val binding = binding ?: return@collect
                binding.title.text = channel.name
                binding.epg.setOnClickListener(app.download.ui.ViewClickListener(9, channel))
                Glide.with(binding.logo).load(channel.logoUrl).into(binding.logo)
                binding.toggleFav.setText(
                    if (channel.favorite?.isFavorite == true) R.string.remove_from_my_watchlist else R.string.add_to_my_watchlist
                )
                // Only shown for a channel that has been watched.
                binding.removeFromHistory.isVisible = channel.lastWatched != null
                binding.toggleFav.requestFocus()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view; the collectors and click handlers check for null.
        binding = null
    }

    /**
     * Clears the channel's history and shows the channel returned. The counter is then bumped so
     * the recently watched lists reload.
     */
    fun removeFromHistory(channel: Channel) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            program.value = channelResolver.removeFromHistory(channel)
            viewModel.recentlyWatchedChanges.value = viewModel.recentlyWatchedChanges.value + 1
        }
    }

    // The channel as the live TV lists it: in the category it is listed in
    private fun uiState(channel: Channel): ChannelUiState =
        (viewModel.channelsState.value + listOfNotNull(viewModel.selectedChannelState.value)).firstOrNull { it.id == channel.id }
            ?.copy(item = channel)
            ?: ChannelUiState(category ?: viewModel.sets.value.first(), null, channel)
}

package com.solsanor.iptv.scenes.tabs.fragments

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import auth.ui.ActionCardPresenter
import com.solsanor.iptv.NexTvApplication
import com.solsanor.iptv.databinding.FragmentGroupsBinding
import com.solsanor.iptv.utils.BaseBindingFragment
import di.inject
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Profile
import navigation.NavRoute

// The Profiles route: a card for each playlist, and one to add a playlist; choosing a playlist makes it the current profile
class PlaylistsFragment : BaseBindingFragment<FragmentGroupsBinding>(PlaylistsFragmentInflater) {

    private val profileResolver: ProfileResolver by inject()
    private val cards = ArrayObjectAdapter(ActionCardPresenter(::onItemClick))

    override fun FragmentGroupsBinding.setupViews() {
        grid.adapter = ItemBridgeAdapter(cards)
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch {
            // Any item that is not a profile stands for the "Add a playlist" card
            cards.setItems(profileResolver.getProfiles() + Unit, null)
            // Focus is asked for only after the cards are set, so the grid has a card to take it.
            binding?.grid?.requestFocus()
        }
    }

    private fun onItemClick(profile: Profile?) {
        val controller = findNavController()
        // A null profile opens the profile editor to add a playlist, and the current profile stays
        // as it is.
        if (profile == null) return NavRoute.ProfileEditor("qr", "", false).navigate(controller)
        lifecycleScope.launch {
            // Home is opened only after switchProfile returns.
            NexTvApplication.switchProfile(profile)
            // Popping up to the graph's root, inclusive, clears the back stack, so Back from Home
            // does not come back to this list.
            controller.navigate(NavRoute.Home.route) { popUpTo(controller.graph.id) { inclusive = true } }
        }
    }
}

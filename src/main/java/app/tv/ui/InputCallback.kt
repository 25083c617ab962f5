/*
 * Applies the name typed in the rename dialog to a group's details page. Only a custom group has a
 * key to rename, so a result for any other group is dropped.
 */
package app.tv.ui

import androidx.lifecycle.lifecycleScope
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.scenes.live_tv.fragments.GroupDetailsFragment
import content.GroupKind
import content.GroupListItem
import kotlinx.coroutines.launch
import navigation.NavRoute
import navigation.myNavGraphViewModels

// The rename dialog's result (NavLessInputDialog.onResult) on a group's details: the user's group takes the name typed
class InputCallback(private val fragment: GroupDetailsFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        // Null unless the shown item is a GroupListItem of kind Custom, which ends the call with
        // nothing renamed.
        val key = ((fragment.channelSet.value as? GroupListItem)?.kind as? GroupKind.Custom)?.key ?: return
        val viewModel = fragment.myNavGraphViewModels<LiveTvViewModel, NavRoute.LivePlayer>().value
        // The rename, the view model's notice and the page refresh run in that order in one
        // coroutine of the fragment's lifecycle.
        fragment.lifecycleScope.launch { fragment.channelResolver.renameGroup(key, name); viewModel.onGroupsChanged(); fragment.refresh(false) }
    }
}

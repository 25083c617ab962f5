/*
 * Runs as a suspend job for the groups dialog. With no group it asks the user for a new group
 * name. Otherwise it adds the channel from the dialog's arguments to the chosen group, refreshes
 * the live TV view model if that screen is on the back stack, shows a confirmation and closes the
 * dialog. Both paths then stamp the shared last-update time.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import navigation.MyNavPath
import navigation.NavRoute
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import content.GroupKind
import model.GroupListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import common.Logger as AppLogger
import messages.showMessage
import listeners.StateUtils

class AddToGroupJob(val group: GroupListItem?, val dialog: GroupsDialog) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (group == null) {
            dialog.askGroupName(R.string.choose_group_name)
        } else {
            // The channel id is read from the dialog's arguments under "channelId". The group's
            // kind is cast to Custom to get the key of the target group.
            dialog.channelResolver.addToGroup((group.kind as GroupKind.Custom).key, listOf(dialog.requireArguments().getLong("channelId")))
            // The live TV screen is looked up on the back stack by the path of its MyNavPath annotation
            val liveTvEntry = try {
                val navController = dialog.findNavController()
                try {
                    navController.getBackStackEntry((NavRoute.LivePlayer::class.annotations.first() as MyNavPath).path)
                } catch (e: Throwable) {
                    AppLogger.error(message = "A try catch failed ", throwable = e)
                    null
                }
            } catch (e: Throwable) {
                AppLogger.error(message = "A try catch failed ", throwable = e)
                null
            }
            // A failed or throwing lookup leaves this null. The refresh is then skipped, but the
            // message and the back-stack pop still run.
            if (liveTvEntry != null) {
                val path = (NavRoute.LivePlayer::class.java.annotations.first() as MyNavPath).path
                val liveTvViewModel: LiveTvViewModel by dialog.navGraphViewModels(path)
                liveTvViewModel.onGroupsChanged()
            }
            showMessage(dialog, ChannelAddedMessage(dialog))
            dialog.findNavController().popBackStack()
        }
        // This is outside the if, so asking for a name also updates lastUpdate.
        val stateUtils: StateUtils by inject()
        stateUtils.lastUpdate.value = Clock.System.now()
    }
}

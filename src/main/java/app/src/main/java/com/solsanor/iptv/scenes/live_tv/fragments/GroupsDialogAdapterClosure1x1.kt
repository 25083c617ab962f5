package com.solsanor.iptv.scenes.live_tv.fragments

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.solsanor.iptv.navigation.MyNavigator.MyNavPath
import com.solsanor.iptv.navigation.Screen
import com.solsanor.iptv.navigation.navigateTo
import com.solsanor.iptv.scenes.live_tv.LiveTvViewModel
import com.solsanor.iptv.utils.runSuspending
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.entities.ChannelSetIdentifier
import fr.nextv.domain.entities.GroupListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import logging.AppLogger
import messages.showMessage
import state.StateUtils

class GroupsDialogAdapterClosure1x1(val item: GroupListItem?, val dialog: GroupsDialog) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (item == null) {
            dialog.findNavController().navigateTo(Screen.MessageDialog(R.string.choose_group_name))
        } else {
            runSuspending(GroupUpdateAction(dialog, item.id as ChannelSetIdentifier.GroupUUID))
            // The live TV screen is looked up on the back stack by the path of its MyNavPath annotation
            val liveTvEntry = try {
                val navController = dialog.findNavController()
                try {
                    navController.getBackStackEntry((Screen.LiveTv::class.annotations.first() as MyNavPath).path)
                } catch (e: Throwable) {
                    AppLogger.error(message = "A try catch failed ", throwable = e)
                    null
                }
            } catch (e: Throwable) {
                AppLogger.error(message = "A try catch failed ", throwable = e)
                null
            }
            if (liveTvEntry != null) {
                val path = (Screen.LiveTv::class.java.annotations.first() as MyNavPath).path
                val liveTvViewModel: LiveTvViewModel by dialog.navGraphViewModels(path)
                liveTvViewModel.reloadGroups()
            }
            showMessage(dialog) { dialog.getString(R.string.channel_added_to_group) }
            dialog.findNavController().popBackStack()
        }
        val stateUtils: StateUtils by inject()
        stateUtils.lastUpdate.value = Clock.System.now()
    }
}

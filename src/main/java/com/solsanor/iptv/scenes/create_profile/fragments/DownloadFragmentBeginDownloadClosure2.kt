package com.solsanor.iptv.scenes.create_profile.fragments

import androidx.navigation.fragment.findNavController
import app.download.ui.DownloadFragment
import model.ChannelItem
import navigation.NavRoute

/**
 * After the download of [result], Home, with the setup screens gone from the back stack.
 */
class DownloadFragmentBeginDownloadClosure2(val result: ChannelItem, val fragment: DownloadFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        val controller = fragment.findNavController()
        controller.navigate(NavRoute.Home.route) { popUpTo(controller.graph.id) { inclusive = true } }
    }
}

package app.download.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.scenes.create_profile.fragments.FiltersConfirmJob
import com.solsanor.iptv.scenes.create_profile.fragments.FiltersFragment
import com.solsanor.iptv.scenes.live_tv.fragments.ChannelDetailsDialog
import com.solsanor.iptv.scenes.live_tv.fragments.EpgDetailsFragment
import com.solsanor.iptv.scenes.live_tv.fragments.GroupDetailsFragment
import com.solsanor.iptv.scenes.live_tv.top_frame.info.CurrentPlayingChannelInfoFragment
import com.solsanor.iptv.scenes.tabs.fragments.AppleDialog
import com.solsanor.iptv.scenes.tabs.fragments.AuthFragment
import com.studioapp.nextv.ryzeenflix.R
import content.ContentReference
import content.GroupListItem
import fr.nextv.domain.entities.Program
import garrevia.ChannelSetViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.DefaultNavigationOptions
import navigation.NavHomeDirections
import navigation.NavigationActions
import player.PlayChannelJob
import app.tv.ui.SearchFragment
import tv.MainFragment
import tv.SaveGroupChannelsJob

/**
 * Shared click listener; [kind] selects which screen's action runs on [target].
 */
class ViewClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                target as DownloadFragment
                if (!target.isDownloading.value) {
                    val model = target.viewModel
                    model.isDownloadingFlag.value = !target.viewModel.isDownloadingFlag.value
                }
            }
            1 -> {
                target as FiltersFragment
                if (!target.isBusy.value) {
                    target.viewLifecycleOwner.lifecycleScope.launch(
                        Dispatchers.Default,
                        block = FiltersConfirmJob(target)
                    )
                }
            }
            2 -> {
                target as ChannelDetailsDialog
                target.channelState.value?.let {
                    NavigationActions.navigate(
                        target.findNavController(),
                        NavHomeDirections.ChannelSet(it.id),
                        DefaultNavigationOptions
                    )
                }
            }
            3 -> {
                target as EpgDetailsFragment
                target.findNavController().navigateUp()
            }
            4 -> {
                target as GroupDetailsFragment
                if (target.selectionMode.value) {
                    target.selectedIds.value?.let { current ->
                        val oldSelectedIds = target.channelsFlow.value.map { it.program }
                        target.lifecycleScope.launch(
                            Dispatchers.Default,
                            block = SaveGroupChannelsJob(target, current, oldSelectedIds)
                        )
                    }
                } else {
                    target.channelsFlow.value =
                        target.channels.value.map { it.copy(selected = null) }
                    target.selectionMode.value = true
                    target.binding?.channelList?.requestFocus()
                }
            }
            5 -> {
                target as MainFragment
                target.findNavController().navigateUp()
            }
            6 -> {
                target as ChannelSetViewHolder
                target.selectedChannel.value?.let {
                    NavigationActions.navigate(
                        view.findNavController(),
                        NavHomeDirections.ProfileDetails(
                            when (it) {
                                is ContentReference -> it.id.toString()
                                is GroupListItem -> it.name.asString()
                            },
                            when (it) {
                                is ContentReference -> GroupDetailsFragment.Type.Category
                                is GroupListItem -> GroupDetailsFragment.Type.Group
                            }
                        ),
                        DefaultNavigationOptions
                    )
                }
            }
            7 -> {
                target as CurrentPlayingChannelInfoFragment
                target.viewModel.selectedChannelState.value?.let {
                    target.viewModel.viewModelScope.launch(
                        Dispatchers.Default,
                        block = PlayChannelJob(target, it)
                    )
                }
            }
            8 -> {
                target as SearchFragment
                target.startVoiceSearch()
            }
            9 -> {
                val program = target as Program?
                NavigationActions.navigate(
                    view.findNavController(),
                    NavHomeDirections.EpgDetails(program!!.id),
                    DefaultNavigationOptions
                )
            }
            10 -> {
                target as AppleDialog
                target.dismiss()
            }
            11 -> {
                target as AuthFragment
                target.errorDialog?.setMessage(target.getString(R.string.go_to_companion))
                target.errorDialog?.setTitle(target.getString(R.string.information))
                target.errorDialog?.show()
            }
            12 -> {
                com.google.android.exoplayer2.ui.d.a(target as com.google.android.exoplayer2.ui.d)
            }
            13 -> {
                fb.k_2.a(target as fb.k_2, view)
            }
            14 -> {
                val holder = target as xd.d
                val input = holder.i
                if (input != null) {
                    input.text?.clear()
                    holder.q()
                }
            }
            else -> {
                target as xd.r_2
                target.f?.selectionEnd?.let { cursorPosition ->
                    val isPassword = target.f?.transformationMethod is PasswordTransformationMethod
                    if (isPassword) {
                        target.f.transformationMethod = null
                    } else {
                        target.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorPosition >= 0) {
                        target.f.setSelection(cursorPosition)
                    }
                    target.q()
                }
            }
        }
    }
}

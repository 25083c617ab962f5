/*
 * Routes clicks from many screens through one View.OnClickListener. kind picks a branch, which
 * casts target to the type it expects and runs that screen's action: toggling a flag, launching a
 * job, navigating, dismissing a dialog or editing a text field. A target of the wrong type throws
 * ClassCastException at the cast. Kinds without their own branch, such as 4, 12 and 13, fall to
 * the password visibility toggle.
 */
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
import ui.epg.ChannelEpgFragment
import com.solsanor.iptv.scenes.live_tv.fragments.GroupDetailsFragment
import com.solsanor.iptv.scenes.live_tv.top_frame.info.CurrentPlayingChannelInfoFragment
import com.solsanor.iptv.scenes.tabs.fragments.AppleDialog
import com.solsanor.iptv.scenes.tabs.fragments.AuthFragment
import com.studioapp.nextv.ryzeenflix.R
import content.ContentReference
import content.GroupListItem
import fr.nextv.domain.entities.Channel
import channels.ChannelSetViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.textfield.TextInputLayout
import content.GroupKind
import navigation.DefaultNavOptions
import navigation.NavRoute
import androidx.navigation.NavController
import navigation.navigateTo
import player.PlayChannelJob
import app.tv.ui.SearchFragment
import com.solsanor.iptv.scenes.tabs.fragments.main.MainFragment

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
                    // Flips the movies flag, for example from false to true, and does nothing
                    // while a download runs.
                    target.viewModel.moviesFlag.value = !target.viewModel.moviesFlag.value
                }
            }
            1 -> {
                target as FiltersFragment
                if (!target.isBusy.value) {
                    // The view lifecycle scope cancels the confirm job when the fragment's view is
                    // destroyed; the isBusy check keeps a second tap from starting another.
                    target.viewLifecycleOwner.lifecycleScope.launch(
                        Dispatchers.Default,
                        block = FiltersConfirmJob(target)
                    )
                }
            }
            2 -> {
                target as ChannelDetailsDialog
                // Navigates only when a channel is loaded, passing its id to the groups dialog.
                target.channelState.value?.let {
                    (NavController::navigateTo)(
                        target.findNavController(),
                        NavRoute.GroupsDialog(it.id),
                        DefaultNavOptions
                    )
                }
            }
            3 -> {
                target as ChannelEpgFragment
                target.findNavController().navigateUp()
            }
            5 -> {
                target as MainFragment
                target.findNavController().navigateUp()
            }
            6 -> {
                target as ChannelSetViewHolder
                // A ContentReference opens a Category keyed by its id as text. A GroupListItem
                // opens a Group keyed by its custom key, or by its kind's string form when the
                // kind is not Custom. The holder is not a fragment, so the controller is found
                // from the clicked view.
                target.set.value?.let {
                    (NavController::navigateTo)(
                        view.findNavController(),
                        NavRoute.Group(
                            when (it) {
                                is ContentReference -> it.id.toString()
                                is GroupListItem -> (it.kind as? GroupKind.Custom)?.key ?: it.kind.toString()
                            },
                            when (it) {
                                is ContentReference -> GroupDetailsFragment.Type.Category
                                is GroupListItem -> GroupDetailsFragment.Type.Group
                            }
                        ),
                        DefaultNavOptions
                    )
                }
            }
            7 -> {
                target as CurrentPlayingChannelInfoFragment
                target.viewModel.selectedChannelState.value?.let {
                    // Started on the view model's scope with the selected channel, so the job is
                    // not tied to this fragment's view.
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
                // Here target is the channel itself, and its id selects the EPG route.
                val channel = target as Channel?
                (NavController::navigateTo)(
                    view.findNavController(),
                    NavRoute.ChannelEpg(channel!!.id),
                    DefaultNavOptions
                )
            }
            10 -> {
                target as AppleDialog
                target.dismiss()
            }
            11 -> {
                target as AuthFragment
                // The safe calls make this a no-op when the auth screen has no error dialog.
                target.errorDialog?.setMessage(target.getString(R.string.go_to_companion))
                target.errorDialog?.setTitle(target.getString(R.string.information))
                target.errorDialog?.show()
            }
            14 -> {
                val holder = target as TextInputLayout
                val input = holder.editText
                if (input != null) {
                    // Clears the text, then refreshes the end icon so its drawable matches the now
                    // empty field.
                    input.text?.clear()
                    holder.refreshEndIconDrawableState()
                }
            }
            else -> {
                target as TextInputLayout
                // The cursor is read before the switch because changing the transformation method
                // re-sets the text and can move the cursor; it is restored below.
                target.editText?.selectionEnd?.let { cursorPosition ->
                    val isPassword = target.editText?.transformationMethod is PasswordTransformationMethod
                    if (isPassword) {
                        target.editText!!.transformationMethod = null
                    } else {
                        target.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no cursor, a value setSelection would
                    // reject.
                    if (cursorPosition >= 0) {
                        target.editText!!.setSelection(cursorPosition)
                    }
                    // Refreshes the end icon so it shows the new visible or hidden state.
                    target.refreshEndIconDrawableState()
                }
            }
        }
    }
}

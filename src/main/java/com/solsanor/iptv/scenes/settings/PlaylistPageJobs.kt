package com.solsanor.iptv.scenes.settings

import androidx.lifecycle.lifecycleScope
import app.settings.ui.BasePreferenceFragment
import com.solsanor.iptv.scenes.live_tv.fragments.EditTextDialogFragment
import di.inject
import fr.nextv.domain.entities.XtreamCodesAccount
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.launch
import com.solsanor.iptv.scenes.settings.playlist.RefreshPlaylistScreen
import model.Profile

// The jobs of a playlist's pages (PlaylistItemsLoader, AccountDetailsJob): show their rows, sync now, edit the account

// Shows the rows on the page
class SettingsListAction(private val fragment: BasePreferenceFragment, private val list: List<SettingsItem>) : suspend () -> Unit {
    /**
     * Returns once the rows are handed to the page
     */
    override suspend fun invoke() = fragment.submitItems(list)
}

// The account details page shows its rows the same way
fun AccountDetailsSheet(fragment: PlaylistDetailsFragment, list: List<SettingsItem>): suspend () -> Unit = SettingsListAction(fragment, list)

// Loads the playlist again from its server: the refresh screen shows each content type's progress, then its count
fun SyncNowAction(fragment: PlaylistSettingsFragment, playlist: Profile): () -> Unit = {
    ComposeDialog { RefreshPlaylistScreen(playlist) }.show(fragment.childFragmentManager, null)
}

// An edit of the account's text: the dialog shows the value, OK stores the account the change makes of the text
private fun PlaylistDetailsFragment.editAccount(
    item: Profile,
    title: String,
    value: String,
    change: XtreamCodesAccount.(String) -> XtreamCodesAccount,
) = EditTextDialogFragment.show(title, value, { text ->
    lifecycleScope.launch {
        val profiles: ProfileResolver by inject()
        // The account must be set: a playlist without one throws here. The change is stored on a
        // copy of the profile the page was given
        profiles.update(item.copy(account = item.account!!.change(text)))
        // The page is shown again only after the update is stored
        refresh()
    }
}, childFragmentManager)

/**
 * Stores the new name on a copy of the profile the page was given, then shows the page again
 */
class ProfileNameChangeHandler(private val fragment: PlaylistDetailsFragment, private val item: Profile) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.lifecycleScope.launch {
            val profiles: ProfileResolver by inject()
            profiles.update(item.copy(name = name))
            fragment.refresh()
        }
    }
}

class HostEditAction(private val fragment: PlaylistDetailsFragment, private val item: Profile) : () -> Unit {
    override fun invoke() = fragment.editAccount(item, "Host", item.account!!.server.host) { copy(server = server.copy(host = it)) }
}

class ProtocolEditAction(private val fragment: PlaylistDetailsFragment, private val item: Profile) : () -> Unit {
    /**
     * Text that matches no protocol's scheme keeps the current protocol
     */
    override fun invoke() = fragment.editAccount(item, "Protocol", item.account!!.server.protocol.scheme) { text ->
        copy(server = server.copy(protocol = XtreamCodesAccount.Protocol.values().firstOrNull { it.scheme == text } ?: server.protocol))
    }
}

class PortEditAction(private val fragment: PlaylistDetailsFragment, private val item: Profile) : () -> Unit {
    override fun invoke() = fragment.editAccount(item, "port", item.account!!.server.port.toString()) {
        // Text that is not a whole number keeps the port, e.g. "80a" or "99999999999", which is
        // beyond Int
        copy(server = server.copy(port = it.toIntOrNull() ?: server.port))
    }
}

class UsernameEditAction(private val fragment: PlaylistDetailsFragment, private val item: Profile) : () -> Unit {
    override fun invoke() = fragment.editAccount(item, "username", item.account!!.user.userName) { copy(user = user.copy(userName = it)) }
}

class PasswordEditAction(private val fragment: PlaylistDetailsFragment, private val item: Profile) : () -> Unit {
    override fun invoke() = fragment.editAccount(item, "password", item.account!!.user.password) { copy(user = user.copy(password = it)) }
}

package com.solsanor.iptv.scenes.settings

import androidx.lifecycle.lifecycleScope
import app.settings.ui.BasePreferenceFragment
import com.solsanor.iptv.scenes.live_tv.fragments.EditTextDialogFragment
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import dialogs.AlertDialogBuilder
import fr.nextv.domain.entities.XtreamCodesAccount
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.PlaylistContent
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.xtream.XtreamCodesClient
import kotlinx.coroutines.launch
import model.Category
import model.ChannelItem

// The jobs of a playlist's pages (PlaylistItemsLoader, AccountDetailsJob): show their rows, sync now, edit the account

// Shows the rows on the page
class SettingsListAction(private val fragment: BasePreferenceFragment, private val list: List<SettingsItem>) : suspend () -> Unit {
    override suspend fun invoke() = fragment.submitItems(list)
}

// The account details page shows its rows the same way
fun AccountDetailsSheet(fragment: PlaylistDetailsFragment, list: List<SettingsItem>): suspend () -> Unit = SettingsListAction(fragment, list)

// Loads the playlist again from its server, as its account and load settings say; a dialog shows the progress, then the counts
fun SyncNowAction(fragment: PlaylistSettingsFragment, playlist: ChannelItem): () -> Unit = {
    val dialog = AlertDialogBuilder(fragment.requireContext(), 0)
        .setTitle(R.string.sync_now)
        .setMessage(R.string.loading)
        .setPositiveButton(R.string.ok, null)
        .create()
    dialog.show()
    fragment.lifecycleScope.launch {
        val profiles: ProfileResolver by inject()
        val store: ContentStore by inject()
        val profile = profiles.getProfiles().first { it.uuid == playlist.uuid }
        val message = runCatching {
            val client = XtreamCodesClient(profile.account!!)
            val content = PlaylistContent(
                categories = listOfNotNull(
                    Category.Type.Live.takeIf { profile.loadLiveTv },
                    Category.Type.Movies.takeIf { profile.loadMovies },
                    Category.Type.Series.takeIf { profile.loadSeries },
                ).flatMap { client.categories(it) },
                channels = if (profile.loadLiveTv) client.channels(profile.id) else emptyList(),
                movies = if (profile.loadMovies) client.movies() else emptyList(),
                series = if (profile.loadSeries) client.series() else emptyList(),
            )
            store.save(profile, content)
            "${fragment.getString(R.string.live_tv)}: ${content.channels.size}\n${fragment.getString(R.string.movies)}: ${content.movies.size}\n${fragment.getString(R.string.series)}: ${content.series.size}"
        }.getOrElse { fragment.getString(R.string.an_error_occured, it.message) }
        dialog.setMessage(message)
    }
}

// An edit of the account's text: the dialog shows the value, OK stores the account the change makes of the text
private fun PlaylistDetailsFragment.editAccount(
    item: ChannelItem,
    title: String,
    value: String,
    change: XtreamCodesAccount.(String) -> XtreamCodesAccount,
) = EditTextDialogFragment.show(title, value, { text ->
    lifecycleScope.launch {
        val profiles: ProfileResolver by inject()
        profiles.update(item.copy(account = item.account!!.change(text)))
        refresh()
    }
}, childFragmentManager)

class ProfileNameChangeHandler(private val fragment: PlaylistDetailsFragment, private val item: ChannelItem) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.lifecycleScope.launch {
            val profiles: ProfileResolver by inject()
            profiles.update(item.copy(name = name))
            fragment.refresh()
        }
    }
}

class HostEditAction(private val fragment: PlaylistDetailsFragment, private val item: ChannelItem) : () -> Unit {
    override fun invoke() = fragment.editAccount(item, "Host", item.account!!.server.host) { copy(server = server.copy(host = it)) }
}

class ProtocolEditAction(private val fragment: PlaylistDetailsFragment, private val item: ChannelItem) : () -> Unit {
    override fun invoke() = fragment.editAccount(item, "Protocol", item.account!!.server.protocol.scheme) { text ->
        copy(server = server.copy(protocol = XtreamCodesAccount.Protocol.values().firstOrNull { it.scheme == text } ?: server.protocol))
    }
}

class PortEditAction(private val fragment: PlaylistDetailsFragment, private val item: ChannelItem) : () -> Unit {
    override fun invoke() = fragment.editAccount(item, "port", item.account!!.server.port.toString()) {
        copy(server = server.copy(port = it.toIntOrNull() ?: server.port))
    }
}

class UsernameEditAction(private val fragment: PlaylistDetailsFragment, private val item: ChannelItem) : () -> Unit {
    override fun invoke() = fragment.editAccount(item, "username", item.account!!.user.userName) { copy(user = user.copy(userName = it)) }
}

class PasswordEditAction(private val fragment: PlaylistDetailsFragment, private val item: ChannelItem) : () -> Unit {
    override fun invoke() = fragment.editAccount(item, "password", item.account!!.user.password) { copy(user = user.copy(password = it)) }
}

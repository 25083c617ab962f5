/*
 * Shows an XtreamCodesAccount profile in a sheet. AccountDetailsJob turns the account into a flat
 * list where each category header is followed by one row, and ProfileNameEditAction is the row
 * action that opens a rename dialog. Rows built with an action can be edited, while the connection
 * limit and expiration rows have none and only display a value.
 */
package com.solsanor.iptv.scenes.settings

import com.solsanor.iptv.scenes.live_tv.fragments.EditTextDialogFragment
import com.solsanor.iptv.utils.runSuspend
import com.studioapp.nextv.ryzeenflix.R
import model.Profile
import fr.nextv.domain.entities.XtreamCodesAccount
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Implemented as a no-argument function so it can be passed as a row's action; each call opens a
 * new dialog.
 */
class ProfileNameEditAction(
    private val fragment: PlaylistDetailsFragment,
    private val item: Profile,
) : Function0<Unit> {
    override fun invoke() {
        // The dialog is prefilled with the current name and hosted by the fragment's child
        // fragment manager, and the entered text goes to a ProfileNameChangeHandler for the same
        // profile.
        EditTextDialogFragment.show(
            fragment.getString(R.string.profile_name),
            item.name,
            ProfileNameChangeHandler(fragment, item),
            fragment.childFragmentManager,
        )
    }
}

class AccountDetailsJob(
    private val fragment: PlaylistDetailsFragment,
) : suspend (Profile) -> Unit {
    override suspend fun invoke(item: Profile) {
        // Precondition: the profile must hold an XtreamCodesAccount, otherwise this cast throws
        // ClassCastException before any row is built.
        val account = item.account as XtreamCodesAccount
        val server = account.server
        // The expiration row divides user.expirationDate by 1000, treating it as milliseconds
        // since the epoch; integer division drops the remainder and ISO_LOCAL_DATE keeps only the
        // UTC date, so 90000000 becomes 90000 seconds and only its day is printed.
        val user = account.user

        // Server host, protocol and port are read but displayed masked
        val list = listOf(
            SettingsItem.PreferenceCategory(fragment.getString(R.string.profile_name)),
            SettingsItem.SettingsAction(
                item.name.orEmpty(),
                false,
                ProfileNameEditAction(fragment, item),
            ),
            SettingsItem.PreferenceCategory("Host"),
            SettingsItem.SettingsAction(
                server.host.let { "**********" },
                false,
                HostEditAction(fragment, item),
            ),
            SettingsItem.PreferenceCategory("Protocol"),
            SettingsItem.SettingsAction(
                server.protocol.scheme.let { "*****" },
                false,
                ProtocolEditAction(fragment, item),
            ),
            SettingsItem.PreferenceCategory("port"),
            SettingsItem.SettingsAction(
                server.port.toString().let { "*****" },
                false,
                PortEditAction(fragment, item),
            ),
            SettingsItem.PreferenceCategory("username"),
            SettingsItem.SettingsAction(
                user.userName,
                false,
                UsernameEditAction(fragment, item),
            ),
            SettingsItem.PreferenceCategory("password"),
            SettingsItem.SettingsAction(
                user.password,
                false,
                PasswordEditAction(fragment, item),
            ),
            SettingsItem.PreferenceCategory(fragment.getString(R.string.max_parallel_connections)),
            SettingsItem.SettingsAction(
                user.maxConnections.toString(),
                false
            ),
            SettingsItem.PreferenceCategory(fragment.getString(R.string.expiration_date)),
            SettingsItem.SettingsAction(
                LocalDateTime.ofEpochSecond(account.user.expirationDate / 1000, 0, ZoneOffset.UTC)
                    .let { DateTimeFormatter.ISO_LOCAL_DATE.format(it) },
                false,
            ),
        )

        // The job suspends for as long as runSuspend on the sheet does.
        AccountDetailsSheet(
            fragment = fragment,
            list = list
        ).runSuspend()
    }
}

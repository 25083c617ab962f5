package com.solsanor.iptv.scenes.settings

import am.a2_2
import am.f0_2
import am.q0_2
import android.os.Build
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.leanback.widget.ItemBridgeAdapter
import cloud.AccountRepository
import cloud.CloudAccount
import com.solsanor.iptv.utils.displayName
import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import com.solsanor.iptv.utils.premium.PremiumEntities.UserStatus
import com.solsanor.iptv.utils.premium.PremiumManager
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import databinding.SettingsFragmentBinding
import domain.AppConfiguration
import domain.DisplayModeInfo
import domain.PreferencesHelper
import domain.Store
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import navigation.Screen
import app.settings.ui.BasePreferenceFragment
import preference.ChoiceOption
import repository.ProfileRepository

class RootSettingsFragment : BasePreferenceFragment() {
    lateinit var settingsAdapter: a2_2

    private val config by inject<AppConfiguration>()

    val status = restartSignal.mapLatest {
        val resolver by inject<PremiumManager>()
        resolver.getUserStatus()
    }.onStart<UserStatus?> { emit(null) }

    val account = run {
        val resolver by inject<AccountRepository>()
        resolver.observeAccount()
    }.onStart<CloudAccount?> { emit(null) }

    val profiles = run {
        val resolver by inject<ProfileRepository>()
        resolver.observeProfiles()
    }.onStart { emit(emptyList()) }

    val preferences by inject<PreferencesHelper>()

    override fun J0() {
        super.J0()
        binding?.settingsList?.requestFocus()
    }

    override fun launchRestartableJobs(scope: f0_2) {
        super.launchRestartableJobs(scope)
        val sortedProfiles = profiles.map { it.toList() }.distinctUntilChanged()

        // Rebuilds the entries whenever the restart signal, the premium status, the account or the playlists change
        val data = combine(restartSignal, status, account, sortedProfiles) { _, userStatus, cloudAccount, profileList ->
            listOfNotNull<SettingsEntry>(
                SettingsEntry.Header(getString(R.string.my_nextv_account)),
                cloudAccount?.let {
                    SettingsEntry.Action(
                        it.name,
                        onClick = { showAccountDialog() },
                        icon = SettingsIcon.Account.User(true)
                    )
                },
                SettingsEntry.Action(
                    getString(R.string.restore_purchases),
                    onClick = { restorePurchases() },
                    icon = SettingsIcon.Account.Restore
                ).takeIf { config.store == Store.Google },
                when (userStatus?.authorization) {
                    null -> null
                    AuthorizationStatus.DeviceAuthorized -> SettingsEntry.Action(
                        getString(R.string.nextv_enabled),
                        icon = SettingsIcon.Account.Premium(true)
                    )
                    AuthorizationStatus.DeviceNotAuthorized -> SettingsEntry.Action(
                        getString(R.string.nextv_plus),
                        icon = SettingsIcon.Account.Premium(false),
                        onClick = { authorizeDevice() }
                    )
                    AuthorizationStatus.NotAuthorized -> run {
                        val appConfiguration by inject<AppConfiguration>()
                        when (appConfiguration.store) {
                            Store.Other, Store.Test -> SettingsEntry.Action(
                                getString(R.string.nextv_plus),
                                icon = SettingsIcon.Account.Premium(true),
                                onClick = { showPremiumOffers() }
                            )
                            Store.Google -> SettingsEntry.Link(
                                getString(R.string.nextv_plus),
                                SettingsEntry.Target.Route("/offers"),
                                icon = SettingsIcon.Account.Premium(false)
                            )
                        }
                    }
                },
                SettingsEntry.Link(getString(R.string.cloud_sync), SettingsEntry.Target.Route("/cloud_sync")),
                SettingsEntry.Header("Playlists"),
                *profileList.map { profile ->
                    SettingsEntry.Link(
                        profile.displayName(),
                        SettingsEntry.Target.Route("/playlist?uuid=" + profile.uuid),
                        icon = SettingsIcon.Playlists.Item(profile),
                        highlighted = profile.active
                    )
                }.toTypedArray(),
                SettingsEntry.Action(
                    getString(R.string.refresh_all_playlists),
                    onClick = { refreshAll(profileList) }
                ),
                SettingsEntry.Link(
                    getString(R.string.add_a_playlist),
                    SettingsEntry.Target.Destination(Screen.AddPlaylist),
                    icon = SettingsIcon.Playlists.Add
                ),
                SettingsEntry.Header(getString(R.string.history)),
                SettingsEntry.Link(getString(R.string.history), SettingsEntry.Target.Route("/history")),
                SettingsEntry.Header(getString(R.string.interface_options)),
                SettingsEntry.Link(
                    getString(R.string.home),
                    SettingsEntry.Target.Route("/home_interface"),
                    icon = SettingsIcon.Interface.Home
                ),
                SettingsEntry.Link(
                    getString(R.string.live_tv),
                    SettingsEntry.Target.Route("/live_interface"),
                    icon = SettingsIcon.Interface.Live
                ),
                SettingsEntry.Link(getString(R.string.vod), SettingsEntry.Target.Route("/vod_interface")),
                SettingsEntry.Header(getString(R.string.player_options)),
                SettingsEntry.Link(
                    getString(R.string.live_tv),
                    SettingsEntry.Target.Route("/live_player_settings"),
                    icon = SettingsIcon.Player.Live
                ),
                SettingsEntry.Link(
                    getString(R.string.vod),
                    SettingsEntry.Target.Route("/vod_player_settings"),
                    icon = SettingsIcon.Player.Vod
                ),
                SettingsEntry.Header(getString(R.string.misc)),
                SettingsEntry.Choice(
                    "Startup screen",
                    selected = preferences.startupScreen,
                    options = PreferencesHelper.StartupScreen.values().toList(),
                    label = { getString(it.title) },
                    onSelect = { preferences.startupScreen = it }
                ),
                SettingsEntry.Choice(
                    getString(R.string.exit_mode),
                    selected = preferences.exitMode,
                    options = PreferencesHelper.ExitMode.values().toList(),
                    label = { getString(it.title) },
                    onSelect = { preferences.exitMode = it }
                ),
                SettingsEntry.Toggle(
                    title = "IPV6",
                    checked = !preferences.ipv6Disabled,
                    onToggle = { preferences.ipv6Disabled = !it }
                ),
                SettingsEntry.Choice(
                    "DNS",
                    selected = ChoiceOption(preferences.dns),
                    // The first option (no value) keeps the system resolver
                    options = listOf(
                        ChoiceOption<String?>(null),
                        *listOf("Google", "Cloudflare", "Clean Browsing", "Chantra", "Crypto SX", "Quad 9")
                            .map { ChoiceOption<String?>(it) }
                            .toTypedArray()
                    ),
                    label = { it.value ?: "Default" },
                    onSelect = { preferences.dns = it.value }
                ),
                SettingsEntry.Toggle(
                    title = getString(R.string.fill_host),
                    checked = preferences.fillHost,
                    onToggle = { preferences.fillHost = it }
                ),
                SettingsEntry.Choice(
                    "App framerate",
                    selected = ChoiceOption(preferences.displayMode),
                    options = run {
                        val manager = DisplayManagerCompat.getInstance(U0())
                        // Supported display modes are only exposed from API 23 on; a null mode is appended last
                        manager.displays.flatMap {
                            if (Build.VERSION.SDK_INT >= 23) it.supportedModes.toList() else emptyList()
                        }.mapNotNull { mode ->
                            if (Build.VERSION.SDK_INT >= 23) {
                                DisplayModeInfo(mode.refreshRate, mode.modeId, mode.physicalWidth, mode.physicalHeight)
                            } else {
                                null
                            }
                        }.plus(listOf(null))
                            .map { ChoiceOption(it) }
                    },
                    label = { option ->
                        option.value?.let { "${it.width}x${it.height} ${it.refreshRate}Hz" } ?: "Auto"
                    },
                    onSelect = { preferences.displayMode = it.value }
                )
            )
        }

        scope.launch(q0_2.c) {
            data.collect { rowsAdapter.setItems(it, null) }
        }
    }

    override fun SettingsFragmentBinding.setupViews() {
        val rowPresenter = ItemBridgeAdapter(rowsAdapter)

        // Set up row selector listener
        val rowListView = settingsList
        rowListView.setAdapter(rowPresenter)

        rowListView.setOnChildSelectedListener { _, _, position, _ ->
            onEntrySelected(position)
        }
    }
}

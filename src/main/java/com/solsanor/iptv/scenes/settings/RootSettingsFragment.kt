/*
 * Builds the root settings screen as one list of rows and keeps it current while the fragment
 * runs. Premium status, cloud account and playlist profiles are exposed as flows, and each of the
 * last three emits a placeholder first. `launchRestartableJobs` combines them with the inherited
 * refresh trigger, turns each combined value into a full row list and pushes it into
 * `rowsAdapter`. `setupViews` attaches that adapter to the on-screen list. Row callbacks either
 * write to `PreferencesHelper` or start account, purchase and playlist actions, some of which call
 * `refresh()` afterwards.
 */
package com.solsanor.iptv.scenes.settings

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.os.Build
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.leanback.widget.ItemBridgeAdapter
import cloud.AccountRepository
import cloud.CloudAccount
import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import com.solsanor.iptv.utils.premium.PremiumEntities.UserStatus
import com.solsanor.iptv.utils.premium.PremiumManager
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import app.databinding.FragmentSimpleSettingsBinding
import core.AppConfig
import domain.DisplayModeInfo
import domain.PreferencesHelper
import player.DisplayModeController
import domain.Store
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import dialogs.AlertDialogBuilder
import navigation.NavRoute
import app.settings.ui.BasePreferenceFragment
import app.settings.ui.ValueItem
import fr.nextv.domain.resolvers.ProfileResolver
import com.solsanor.iptv.scenes.settings.playlist.PlaylistRefresh

/**
 * Rows are rebuilt from scratch on every combined emission, so any state a row needs must be read
 * inside the combine lambda rather than cached here.
 */
class RootSettingsFragment : BasePreferenceFragment() {
    lateinit var settingsAdapter: Job

    /**
     * Read on each rebuild to decide whether the restore-purchases row is shown; it only appears
     * for Google store builds.
     */
    private val config by inject<AppConfig>()

    /**
     * `mapLatest` cancels a status lookup still in progress when the trigger fires again, so only
     * the newest answer is emitted. The leading null lets `combine` start before the first lookup
     * returns; a null status adds no premium row.
     */
    val status = refreshTrigger.mapLatest {
        val resolver by inject<PremiumManager>()
        resolver.getUserStatus()
    }.onStart<UserStatus?> { emit(null) }

    /**
     * The leading null means no account row is shown until an account is observed.
     */
    val account = run {
        val resolver by inject<AccountRepository>()
        resolver.observeAccount()
    }.onStart<CloudAccount?> { emit(null) }

    /**
     * Starts with an empty list, so the Playlists header is shown with no entries until the
     * resolver emits.
     */
    val profiles = run {
        val resolver by inject<ProfileResolver>()
        resolver.observeProfiles()
    }.onStart { emit(emptyList()) }

    /**
     * Row values are read from here at build time. Changing a preference does not by itself
     * trigger a rebuild, since only the four combined flows do.
     */
    val preferences by inject<PreferencesHelper>()

    /**
     * Puts focus back on the list each time the fragment resumes, so remote navigation starts
     * inside the settings rows.
     */
    override fun onResume() {
        super.onResume()
        binding?.settingsList?.requestFocus()
    }

    /**
     * The base class's jobs are started first. Everything launched here runs in the given `scope`
     * and stops with it.
     */
    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        // `toList` gives a plain List, so `distinctUntilChanged` compares content and skips a
        // rebuild when an emission holds equal profiles.
        val sortedProfiles = profiles.map { it.toList() }.distinctUntilChanged()

        // Rebuilds the entries whenever the refresh trigger, the premium status, the account or the playlists change
        val data = combine(refreshTrigger, status, account, sortedProfiles) { _, userStatus, cloudAccount, profileList ->
            listOfNotNull<SettingsItem>(
                SettingsItem.PreferenceCategory(getString(R.string.my_nextv_account)),
                cloudAccount?.let {
                    // Shows the account name, and selecting it opens the sign-out dialog.
                    SettingsItem.SettingsAction(
                        it.name,
                        action = { showAccountDialog() },
                        icon = SettingsIcon.Account.User(true)
                    )
                },
                SettingsItem.SettingsAction(
                    getString(R.string.restore_purchases),
                    action = { restorePurchases() },
                    icon = SettingsIcon.Account.Restore
                ).takeIf { config.store == Store.Google },
                when (userStatus?.authorization) {
                    // Status not loaded yet: the null is dropped by `listOfNotNull`, so no premium
                    // row appears.
                    null -> null
                    // Device already authorized: an informational row with no action.
                    AuthorizationStatus.DeviceAuthorized -> SettingsItem.SettingsAction(
                        getString(R.string.nextv_enabled),
                        icon = SettingsIcon.Account.Premium(true)
                    )
                    // Premium exists but this device is not authorized; selecting the row starts
                    // device authorization.
                    AuthorizationStatus.DeviceNotAuthorized -> SettingsItem.SettingsAction(
                        getString(R.string.nextv_plus),
                        icon = SettingsIcon.Account.Premium(false),
                        action = { authorizeDevice() }
                    )
                    // No premium at all; what the row does depends on the build's store.
                    AuthorizationStatus.NotAuthorized -> run {
                        val appConfiguration by inject<AppConfig>()
                        // Google builds link to the /offers endpoint. Other and Test builds get an
                        // action row that reports the store is unavailable.
                        when (appConfiguration.store) {
                            Store.Other, Store.Test -> SettingsItem.SettingsAction(
                                getString(R.string.nextv_plus),
                                icon = SettingsIcon.Account.Premium(true),
                                action = { showPremiumOffers() }
                            )
                            Store.Google -> SettingsItem.SettingsLink(
                                getString(R.string.nextv_plus),
                                SettingsItem.SettingsTarget.SettingsEndpoint("/offers"),
                                icon = SettingsIcon.Account.Premium(false)
                            )
                        }
                    }
                },
                SettingsItem.SettingsLink(getString(R.string.cloud_sync), SettingsItem.SettingsTarget.SettingsEndpoint("/cloud_sync")),
                SettingsItem.PreferenceCategory("Playlists"),
                *profileList.map { profile ->
                    SettingsItem.SettingsLink(
                        profile.name.orEmpty(),
                        SettingsItem.SettingsTarget.SettingsEndpoint("/playlist?uuid=" + profile.uuid),
                        icon = SettingsIcon.Playlists.Item(profile),
                        highlighted = profile.active
                    )
                }.toTypedArray(),
                SettingsItem.SettingsAction(
                    getString(R.string.refresh_all_playlists),
                    action = { refreshAll(profileList) }
                ),
                SettingsItem.SettingsLink(
                    getString(R.string.add_a_playlist),
                    SettingsItem.SettingsTarget.Navigation(NavRoute.ProfileEditor("qr", "", false)),
                    icon = SettingsIcon.Playlists.Add
                ),
                SettingsItem.PreferenceCategory(getString(R.string.history)),
                SettingsItem.SettingsLink(getString(R.string.history), SettingsItem.SettingsTarget.SettingsEndpoint("/history")),
                SettingsItem.PreferenceCategory(getString(R.string.interface_options)),
                SettingsItem.SettingsLink(
                    getString(R.string.home),
                    SettingsItem.SettingsTarget.SettingsEndpoint("/home_interface"),
                    icon = SettingsIcon.Interface.Home
                ),
                SettingsItem.SettingsLink(
                    getString(R.string.live_tv),
                    SettingsItem.SettingsTarget.SettingsEndpoint("/live_interface"),
                    icon = SettingsIcon.Interface.Live
                ),
                SettingsItem.SettingsLink(getString(R.string.vod), SettingsItem.SettingsTarget.SettingsEndpoint("/vod_interface")),
                SettingsItem.PreferenceCategory(getString(R.string.player_options)),
                SettingsItem.SettingsLink(
                    getString(R.string.live_tv),
                    SettingsItem.SettingsTarget.SettingsEndpoint("/live_player_settings"),
                    icon = SettingsIcon.Player.Live
                ),
                SettingsItem.SettingsLink(
                    getString(R.string.vod),
                    SettingsItem.SettingsTarget.SettingsEndpoint("/vod_player_settings"),
                    icon = SettingsIcon.Player.Vod
                ),
                SettingsItem.PreferenceCategory(getString(R.string.misc)),
                SettingsItem.PreferenceItem(
                    "Startup screen",
                    selectedValue = preferences.startupScreen,
                    values = PreferencesHelper.StartupScreen.values().toList(),
                    formatter = TabLabelMapper(this@RootSettingsFragment),
                    preferenceDataStore = { preferences.startupScreen = it }
                ),
                SettingsItem.PreferenceItem(
                    getString(R.string.exit_mode),
                    selectedValue = preferences.exitMode,
                    values = PreferencesHelper.ExitMode.values().toList(),
                    formatter = ClickModeLabelMapper(this@RootSettingsFragment),
                    preferenceDataStore = { preferences.exitMode = it }
                ),
                SettingsItem.SettingsToggle(
                    title = "IPV6",
                    value = !preferences.ipv6Disabled,
                    onCheckedChange = { preferences.ipv6Disabled = !it }
                ),
                SettingsItem.PreferenceItem(
                    "DNS",
                    selectedValue = ValueItem(preferences.dns),
                    // The first option (no value) keeps the system resolver
                    values = listOf(
                        ValueItem<String?>(null),
                        *listOf("Google", "Cloudflare", "Clean Browsing", "Chantra", "Crypto SX", "Quad 9")
                            .map { ValueItem<String?>(it) }
                            .toTypedArray()
                    ),
                    formatter = DisabledLabelMapper(this@RootSettingsFragment),
                    preferenceDataStore = { preferences.dns = it.value }
                ),
                SettingsItem.SettingsToggle(
                    title = getString(R.string.fill_host),
                    value = preferences.fillHost,
                    onCheckedChange = { preferences.fillHost = it }
                ),
                SettingsItem.PreferenceItem(
                    "App framerate",
                    selectedValue = ValueItem(preferences.displayMode),
                    values = run {
                        // Options are gathered from every display the manager reports, each
                        // supported mode becoming one choice.
                        val manager = DisplayManagerCompat.getInstance(requireContext())
                        // Supported display modes are only exposed from API 23 on; a null mode is appended last
                        manager.displays.flatMap {
                            // Below API 23 every display contributes an empty list, so the option
                            // list is just the trailing null, shown as "Auto".
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) it.supportedModes.toList() else emptyList()
                        }.mapNotNull { mode ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Example: a 1920x1080 mode at 60 Hz is formatted as "1920x1080
                                // 60.0Hz", because `refreshRate` is a float.
                                DisplayModeInfo(mode.refreshRate, mode.modeId, mode.physicalWidth, mode.physicalHeight)
                            } else {
                                // Not reached in practice: below API 23 the list passed to
                                // `mapNotNull` is already empty.
                                null
                            }
                        }.plus(listOf(null))
                            .map { ValueItem(it) }
                    },
                    formatter = { option ->
                        option.value?.let { "${it.width}x${it.height} ${it.refreshRate}Hz" } ?: "Auto"
                    },
                    preferenceDataStore = {
                        preferences.displayMode = it.value
                        DisplayModeController.restore(requireActivity().window, it.value)
                    }
                )
            )
        }

        // Each emitted list replaces the adapter's whole content. The collection is tied to
        // `scope`, so it ends when the restartable jobs are cancelled.
        scope.launch(Dispatchers.IO) {
            data.collect { rowsAdapter.setItems(it, null) }
        }
    }

    override fun FragmentSimpleSettingsBinding.setupViews() {
        // Wraps `rowsAdapter` so the list view renders the same rows that `launchRestartableJobs`
        // pushes in.
        val bridgeAdapter = ItemBridgeAdapter(rowsAdapter)

        // Set up row selector listener
        settingsList.setAdapter(bridgeAdapter)

        // The child's adapter position is forwarded, so it matches the index of the row in the
        // last list given to `rowsAdapter`.
        settingsList.setOnChildSelectedListener { _, _, position, _ ->
            onEntrySelected(position)
        }
    }

    /**
     * Creates a new action bound to this fragment on every call and invokes it at once.
     */
    fun showAccountDialog() = SignOutDialogAction(this)()

    // Asks the store again; when it still answers not premium there was nothing to restore
    fun restorePurchases() {
        // Runs in `lifecycleScope`, so the restore and the dialog are cancelled if the fragment's
        // lifecycle ends first.
        lifecycleScope.launch {
            val premium by inject<PremiumManager>()
            // Only `NotAuthorized` shows the message. A result of `DeviceNotAuthorized` or
            // `DeviceAuthorized` passes silently.
            if (premium.restorePurchases().authorization == AuthorizationStatus.NotAuthorized) {
                AlertDialogBuilder(requireContext(), 0)
                    .setTitle(R.string.restore_purchases)
                    .setMessage(R.string.nothing_to_restore)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show()
            }
            // Called in both branches, so the premium row is recomputed whatever the restore
            // returned.
            refresh()
        }
    }

    // NexTV+ bought on the account, this device not among the allowed ones
    fun authorizeDevice() = NextvPlusEntitlementAction(this)()

    // No store to buy from outside the Play Store
    fun showPremiumOffers() = PlayStoreUnavailableAction(this)()

    // Loads every playlist again from its server, as a playlist's "Sync now" does, then says what each one holds now
    fun refreshAll(profiles: List<model.Profile>) {
        // Profiles are handled one after another in list order, each with its own
        // `PlaylistRefresh` instance.
        lifecycleScope.launch {
            // Each line is the profile name plus `refresh`'s result, or `summary()` when that
            // result is null. For example, a profile "Home" whose refresh returns null gives
            // "Home: " followed by its summary.
            val results = profiles.map { profile ->
                val refresh = PlaylistRefresh()
                "${profile.name.orEmpty()}: " + (refresh.refresh(profile) ?: refresh.summary())
            }
            // Shown once, after every profile is done; with no profiles the message is empty.
            AlertDialogBuilder(requireContext(), 0)
                .setTitle(R.string.refresh_all_playlists)
                .setMessage(results.joinToString("\n"))
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
        }
    }
}

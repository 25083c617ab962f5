/*
 * Builds the Live TV interface settings screen as a flat list of settings items and keeps it in
 * step with LiveTvPreferences. Each time refreshTrigger emits, mapLatest reads the current
 * preferences and builds the whole list again, cancelling any build still in progress.
 * collectSettings then consumes that flow on the IO dispatcher, inside the scope handed to
 * launchRestartableJobs. Every item takes its shown value from preferences.liveInterface at build
 * time. It writes changes back through updateLiveInterface with a copy of the interface settings,
 * either from a toggle callback launched in lifecycleScope or from a picker's preferenceDataStore
 * lambda.
 */
package com.solsanor.iptv.scenes.settings

import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.solsanor.iptv.scenes.settings.SettingsItem.InterfaceItem.LiveItem.LiveTvSetting
import com.studioapp.nextv.ryzeenflix.R
import di.injection
import keybindings.KeyAction
import keybindings.KeyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import preferences.LiveTvPreferences
import org.kodein.di.instance
import presets.DurationPresets
import app.settings.ui.BasePreferenceFragment
import app.settings.ui.ValueItem
import app.settings.ui.collectSettings
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Settings fragment whose only addition to the base is the job that builds and collects the Live
 * TV settings list.
 */
class LiveTvInterfaceSettingsFragment : BasePreferenceFragment()
{
    /**
     * Receives the scope that the base fragment hands out. The collector launched at the end lives
     * in that scope, so it stops when the scope is cancelled, and each call launches a new one.
     */
    override fun launchRestartableJobs(scope: CoroutineScope)
    {
        // Runs the base implementation first, then adds this fragment's own collector to the same
        // scope.
        super.launchRestartableJobs(scope)

        // Resolved from the Kodein DI container through a lazy delegate, so the lookup happens on
        // first use inside the mapLatest block rather than here.
        val preferences: LiveTvPreferences by injection.di.instance()

        // The settings list is rebuilt each time the base fragment emits a refresh token
        val data = refreshTrigger.mapLatest {
            // Builds one picker per KeyAction constant, in declaration order. Each picker offers
            // the same eleven choices: the five D-pad keys as a short press, the same five as a
            // long press, and null for no binding. The selected entry comes from the stored
            // keyBindings lookup for the action.
            val keyBindings = KeyAction.values()
                .map { action ->
                    SettingsItem.PreferenceItem<ValueItem<KeyBinding?>>(
                        title = getString(when (action)
                        {
                            // This when has no else branch, so it must stay exhaustive over
                            // KeyAction. Adding a constant without a title here stops the build.
                            KeyAction.ShowGrid -> R.string.channels_grid
                            KeyAction.ShowNavigation -> R.string.channels_categories_browser
                            KeyAction.ShowBanner -> R.string.top_banner
                            KeyAction.ShowTimeLine -> R.string.timeline
                            KeyAction.ShowDetails -> R.string.channel_details
                            KeyAction.ChannelUp -> R.string.channel_up
                            KeyAction.ChannelDown -> R.string.channel_down
                            KeyAction.ShowEpg -> R.string.epg
                        }),
                        selectedValue = ValueItem(preferences.liveInterface.keyBindings[action]),
                        values = listOf(
                            // DPAD
                            KeyBinding(KeyEvent.KEYCODE_DPAD_CENTER, false),
                            KeyBinding(KeyEvent.KEYCODE_DPAD_UP, false),
                            KeyBinding(KeyEvent.KEYCODE_DPAD_DOWN, false),
                            KeyBinding(KeyEvent.KEYCODE_DPAD_LEFT, false),
                            KeyBinding(KeyEvent.KEYCODE_DPAD_RIGHT, false),
                            // DPAD Long
                            KeyBinding(KeyEvent.KEYCODE_DPAD_CENTER, true),
                            KeyBinding(KeyEvent.KEYCODE_DPAD_UP, true),
                            KeyBinding(KeyEvent.KEYCODE_DPAD_DOWN, true),
                            KeyBinding(KeyEvent.KEYCODE_DPAD_LEFT, true),
                            KeyBinding(KeyEvent.KEYCODE_DPAD_RIGHT, true),
                            // Null
                            null
                        ).map { ValueItem(it) },
                        formatter = formatter@{ item ->
                            val keyCode = item.value?.keyCode
                            // The label depends only on the key code. A stored binding outside the
                            // five D-pad codes still renders, as Key followed by the raw integer,
                            // for example Key 66.
                            val label = when (keyCode)
                            {
                                null -> getString(R.string.disabled)
                                KeyEvent.KEYCODE_DPAD_CENTER -> getString(R.string.dpad_center)
                                KeyEvent.KEYCODE_DPAD_UP -> getString(R.string.dpad_up)
                                KeyEvent.KEYCODE_DPAD_DOWN -> getString(R.string.dpad_down)
                                KeyEvent.KEYCODE_DPAD_LEFT -> getString(R.string.dpad_left)
                                KeyEvent.KEYCODE_DPAD_RIGHT -> getString(R.string.dpad_right)
                                else -> "Key $keyCode"
                            }

                            // The suffix is added only when a binding exists and is a long click.
                            // A null binding falls back to false, so the disabled entry shows no
                            // suffix. Example: KeyBinding(KEYCODE_DPAD_UP, true) renders as the
                            // dpad_up string followed by (Long click).
                            return@formatter label + when (item.value?.isLongClick ?: false)
                            {
                                true -> " (Long click)"
                                false -> ""
                            }
                        },
                        preferenceDataStore = { item ->
                            preferences.updateLiveInterface { copy(keyBindings = keyBindings.with(action, item.value)) }
                        }
                    )
                }
                .toTypedArray()

            // The order here is the on-screen order: Display, Key bindings, Channels grid, Remote
            // features, Playlist isolation, Channel selection. The key-binding array is spread
            // into this list, which is why it was built with toTypedArray. The duration pickers
            // below print Duration.toString, so 0.25.seconds shows as 250ms, 1.5.seconds shows as
            // 1.5s, and null shows the disabled string. Zapping delay offers null plus six fixed
            // steps, while the two hide pickers offer DurationPresets.all.
            listOf(
                SettingsItem.PreferenceCategory(getString(R.string.display)),
                SettingsItem.SettingsToggle(
                    false,
                    title = getString(R.string.channels_and_groups),
                    value = preferences.liveInterface.overlaysAsVertical,
                    onCheckedChange = { checked ->
                        lifecycleScope.launch { preferences.updateLiveInterface { copy(overlaysAsVertical = checked) } }
                    },
                    description = { getString(if (it) R.string.vertical else R.string.horizontal) },
                ),
                SettingsItem.SettingsToggle(
                    false,
                    title = getString(R.string.hide_channel_prefixes),
                    setting = LiveTvSetting.HidePrefixes,
                    value = preferences.liveInterface.hidePrefixes,
                    onCheckedChange = { checked ->
                        lifecycleScope.launch { preferences.updateLiveInterface { copy(hidePrefixes = checked) } }
                    },
                ),
                SettingsItem.SettingsToggle(
                    false,
                    title = getString(R.string.hide_subcategories),
                    value = preferences.liveInterface.hideNestedGroups,
                    onCheckedChange = { checked ->
                        lifecycleScope.launch { preferences.updateLiveInterface { copy(hideNestedGroups = checked) } }
                    },
                ),

                SettingsItem.PreferenceCategory(getString(R.string.key_bindings)),
                *keyBindings,

                SettingsItem.PreferenceCategory(getString(R.string.channels_grid)),
                SettingsItem.SettingsToggle(
                    false,
                    title = getString(R.string.recently_watched),
                    value = preferences.liveInterface.gridSections.showRecentsSection,
                    onCheckedChange = { checked ->
                        lifecycleScope.launch {
                            // Toggle writes run in the fragment's lifecycleScope, not in the scope
                            // given to launchRestartableJobs, so a write is not tied to that
                            // scope's cancellation. The nested copy replaces only
                            // showRecentsSection and keeps the other grid flags as they were.
                            preferences.updateLiveInterface { copy(gridSections = gridSections.copy(showRecentsSection = checked)) }
                        }
                    },
                ),
                SettingsItem.SettingsToggle(
                    false,
                    title = getString(R.string.my_watchlist),
                    value = preferences.liveInterface.gridSections.showWatchlistSection,
                    onCheckedChange = { checked ->
                        lifecycleScope.launch {
                            preferences.updateLiveInterface { copy(gridSections = gridSections.copy(showWatchlistSection = checked)) }
                        }
                    },
                ),
                SettingsItem.SettingsToggle(
                    false,
                    title = getString(R.string.my_groups),
                    value = preferences.liveInterface.gridSections.showSavedGroupsSection,
                    onCheckedChange = { checked ->
                        lifecycleScope.launch {
                            // This toggle and the Playlist isolation toggle share the my_groups
                            // title string but write different fields: this one writes
                            // showSavedGroupsSection, the other writes workWithLocalPlaylists.
                            preferences.updateLiveInterface { copy(gridSections = gridSections.copy(showSavedGroupsSection = checked)) }
                        }
                    },
                ),
                SettingsItem.SettingsToggle(
                    false,
                    title = getString(R.string.categories),
                    value = preferences.liveInterface.gridSections.showGroupsSection,
                    onCheckedChange = { checked ->
                        lifecycleScope.launch {
                            preferences.updateLiveInterface { copy(gridSections = gridSections.copy(showGroupsSection = checked)) }
                        }
                    },
                ),

                SettingsItem.PreferenceCategory("Remote features"),
                SettingsItem.PreferenceItem(
                    title = "Zapping delay",
                    selectedValue = ValueItem(preferences.liveInterface.zapDelay),
                    values = listOf(
                        null,
                        0.1.seconds,
                        0.25.seconds,
                        0.5.seconds,
                        1.seconds,
                        1.5.seconds,
                        2.seconds,
                    ).map { ValueItem(it) },
                    formatter = { (it.value)?.toString() ?: getString(R.string.disabled) },
                    preferenceDataStore = { item ->
                        preferences.updateLiveInterface { copy(zapDelay = item.value) }
                    },
                    setting = LiveTvSetting.ZappingDelay
                ),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.auto_hide_live_interface),
                    selectedValue = ValueItem(preferences.liveInterface.hideDelay),
                    values = DurationPresets.all.map { ValueItem<Duration?>(it) },
                    formatter = { (it.value)?.toString() ?: getString(R.string.disabled) },
                    preferenceDataStore = { item ->
                        preferences.updateLiveInterface { copy(hideDelay = item.value) }
                    }
                ),

                SettingsItem.PreferenceCategory("Playlist isolation"),
                SettingsItem.SettingsToggle(
                    false,
                    title = getString(R.string.my_groups),
                    value = preferences.liveInterface.workWithLocalPlaylists,
                    onCheckedChange = { checked ->
                        lifecycleScope.launch { preferences.updateLiveInterface { copy(workWithLocalPlaylists = checked) } }
                    },
                    setting = LiveTvSetting.IsolateGroups
                ),

                SettingsItem.PreferenceCategory("Channel selection"),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.hide_channels_on_click),
                    selectedValue = ValueItem(preferences.liveInterface.hideAfterSelection),
                    values = DurationPresets.all.map { ValueItem<Duration?>(it) },
                    formatter = { (it.value)?.toString() ?: getString(R.string.disabled) },
                    preferenceDataStore = { item ->
                        preferences.updateLiveInterface { copy(hideAfterSelection = item.value) }
                    },
                    setting = LiveTvSetting.HideInterfaceAfterSelection
                ),
            )
        }

        // The mapLatest flow is cold, so no list is built until collectSettings collects it here.
        // Cancelling the scope ends collection and also abandons any mapLatest build still in
        // progress.
        scope.launch(Dispatchers.IO) {
            collectSettings(data, fragment = this@LiveTvInterfaceSettingsFragment)
        }
    }
}

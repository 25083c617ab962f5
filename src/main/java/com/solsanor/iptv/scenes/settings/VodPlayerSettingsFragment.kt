/*
 * Builds the VOD player settings list and submits it each time the base fragment's refresh trigger
 * emits. Each rebuild reads the current vodPlayer values from the injected LiveTvPreferences into
 * localization, playback-control and player-option items. Every item carries a callback that
 * writes the user's choice back into that same preference. The language items use the two label
 * formatters, and the AFR entry links to the host graph's /afr route with live set to false.
 */
package com.solsanor.iptv.scenes.settings

import com.studioapp.nextv.ryzeenflix.R
import di.injection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.kodein.di.instance
import media.MediaSettings
import kotlin.time.Duration
import preferences.LiveTvPreferences
import app.settings.ui.BasePreferenceFragment
import app.settings.ui.ValueItem

class VodPlayerSettingsFragment : BasePreferenceFragment() {

    /**
     * The base jobs start first. All collection started here lives in the given scope and stops
     * when that scope is cancelled.
     */
    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        // Resolved from the DI container. Every item below reads and writes the vodPlayer section
        // of this one instance.
        val preferences: LiveTvPreferences by injection.di.instance()
        // Rebuilt on every refresh trigger so the items reflect the current preferences
        val data = refreshTrigger.mapLatest {
            // Order in this list is display order: category headers come before their items.
            // Selected values are read once per rebuild, so a change is shown only after the next
            // trigger. Fast forward and rewind share one duration list, and Duration.toString
            // renders 10 seconds as 10s and 90 seconds as 1m 30s. The buffer size label is the
            // stored Long printed as plain digits, with no unit.
            listOf(
                SettingsItem.PreferenceCategory(getString(R.string.localization)),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.settings_audio_language),
                    values = MediaSettings.availableLanguages.map { ValueItem(it) },
                    selectedValue = ValueItem(preferences.vodPlayer.audioLanguage),
                    formatter = AudioLanguageLabel(this@VodPlayerSettingsFragment),
                    preferenceDataStore = { value -> preferences.vodPlayer.audioLanguage = value.value },
                    setting = SettingsItem.PlayerItem.PlayerOption.AudioLanguage
                ),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.settings_subtitle_language),
                    values = MediaSettings.availableLanguages.map { ValueItem(it) },
                    selectedValue = ValueItem(preferences.vodPlayer.subtitleLanguage),
                    formatter = SubtitleLanguageLabel(this@VodPlayerSettingsFragment),
                    preferenceDataStore = { value -> preferences.vodPlayer.subtitleLanguage = value.value },
                    setting = SettingsItem.PlayerItem.PlayerOption.AutoSubtitlesLanguage
                ),
                SettingsItem.PreferenceCategory("Playback control"),
                SettingsItem.SettingsToggle(
                    title = getString(R.string.next_episode),
                    value = preferences.vodPlayer.nextEpisode,
                    onCheckedChange = { checked -> preferences.vodPlayer.nextEpisode = checked }
                ),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.fast_forward_duration),
                    values = MediaSettings.availableFastForwardDurations,
                    selectedValue = preferences.vodPlayer.fastForwardDuration,
                    formatter = { duration: Duration -> duration.toString() },
                    preferenceDataStore = { duration -> preferences.vodPlayer.fastForwardDuration = duration },
                    setting = SettingsItem.PlayerItem.PlayerOption.FastForwardDuration
                ),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.fast_rewind_duration),
                    values = MediaSettings.availableFastForwardDurations,
                    selectedValue = preferences.vodPlayer.fastRewindDuration,
                    formatter = { duration: Duration -> duration.toString() },
                    preferenceDataStore = { duration -> preferences.vodPlayer.fastRewindDuration = duration },
                    setting = SettingsItem.PlayerItem.PlayerOption.FastRewindDuration
                ),
                SettingsItem.PreferenceCategory(getString(R.string.player_options)),
                SettingsItem.SettingsLink(
                    title = "Auto framerate (AFR)",
                    target = SettingsItem.SettingsTarget.SettingsEndpoint("/afr?live=false"),
                    description = if (preferences.vodPlayer.autoFrameRate().enabled) {
                        // autoFrameRate() is evaluated at build time. A change made on the AFR
                        // screen appears here only after the next refresh.
                        getString(R.string.enabled)
                    } else {
                        getString(R.string.disabled)
                    },
                    setting = SettingsItem.PlayerItem.PlayerOption.AutoFrameRate
                ),
                SettingsItem.SettingsToggle(
                    title = getString(R.string.show_buffering_loader),
                    value = preferences.vodPlayer.showBufferingLoader,
                    setting = SettingsItem.PlayerItem.PlayerOption.ShowBuffering,
                    onCheckedChange = { checked -> preferences.vodPlayer.showBufferingLoader = checked }
                ),
                SettingsItem.PreferenceItem(
                    title = "Buffer size",
                    values = MediaSettings.availableBufferSizes.map { ValueItem(it) },
                    selectedValue = ValueItem(preferences.vodPlayer.bufferSize),
                    formatter = { item: ValueItem<Long?> -> item.value.toString() },
                    preferenceDataStore = { value -> preferences.vodPlayer.bufferSize = value.value },
                    setting = SettingsItem.PlayerItem.PlayerOption.BufferSize
                ),
                SettingsItem.SettingsToggle(
                    title = getString(R.string.tunneling),
                    value = preferences.vodPlayer.tunneling,
                    setting = SettingsItem.PlayerItem.PlayerOption.Tunneling,
                    onCheckedChange = { checked -> preferences.vodPlayer.tunneling = checked }
                ),
                SettingsItem.SettingsToggle(
                    title = "Audio passthrough",
                    value = preferences.vodPlayer.audioPassthrough,
                    setting = SettingsItem.PlayerItem.PlayerOption.AudioPassthrough,
                    onCheckedChange = { checked -> preferences.vodPlayer.audioPassthrough = checked }
                )
            )
        }
        // Items are built and collected on Dispatchers.IO. Each finished list is handed to
        // submitItems in the order the rebuilds complete.
        scope.launch(Dispatchers.IO) {
            data.collect { items -> submitItems(items) }
        }
    }

}

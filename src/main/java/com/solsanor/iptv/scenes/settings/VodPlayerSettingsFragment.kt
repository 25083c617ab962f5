package com.solsanor.iptv.scenes.settings

import com.studioapp.nextv.ryzeenflix.R
import di.injection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.kodein.di.instance
import player.PlayerOptions
import preferences.Preferences
import app.settings.ui.BasePreferenceFragment
import app.settings.ui.ValueItem

class VodPlayerSettingsFragment : BasePreferenceFragment() {

    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val preferences: Preferences by injection.di.instance()
        // Rebuilt on every reload signal so the items reflect the current preferences
        val data = reloadTrigger.mapLatest {
            listOf(
                SettingsItem.PreferenceCategory(getString(R.string.localization)),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.settings_audio_language),
                    values = PlayerOptions.languages.map { ValueItem(it) },
                    defaultValue = ValueItem(preferences.vodPlayer.audioLanguage),
                    labelFormatter = AudioLanguageLabel(this@VodPlayerSettingsFragment),
                    onValueChange = { value -> preferences.vodPlayer.audioLanguage = value.value },
                    option = SettingsScreen.PlayerItem.PlayerOption.AudioLanguage
                ),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.settings_subtitle_language),
                    values = PlayerOptions.languages.map { ValueItem(it) },
                    defaultValue = ValueItem(preferences.vodPlayer.subtitleLanguage),
                    labelFormatter = SubtitleLanguageLabel(this@VodPlayerSettingsFragment),
                    onValueChange = { value -> preferences.vodPlayer.subtitleLanguage = value.value },
                    option = SettingsScreen.PlayerItem.PlayerOption.AutoSubtitlesLanguage
                ),
                SettingsItem.PreferenceCategory("Playback control"),
                SettingsItem.PreferenceToggle(
                    title = getString(R.string.next_episode),
                    defaultValue = preferences.vodPlayer.nextEpisode,
                    onValueChange = { checked -> preferences.vodPlayer.nextEpisode = checked }
                ),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.fast_forward_duration),
                    values = PlayerOptions.durations,
                    defaultValue = preferences.vodPlayer.fastForwardDuration,
                    labelFormatter = SettingsItem.Formatter<Duration> { duration -> duration.toString() },
                    onValueChange = { duration -> preferences.vodPlayer.fastForwardDuration = duration },
                    option = SettingsScreen.PlayerItem.PlayerOption.FastForwardDuration
                ),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.fast_rewind_duration),
                    values = PlayerOptions.durations,
                    defaultValue = preferences.vodPlayer.fastRewindDuration,
                    labelFormatter = SettingsItem.Formatter<Duration> { duration -> duration.toString() },
                    onValueChange = { duration -> preferences.vodPlayer.fastRewindDuration = duration },
                    option = SettingsScreen.PlayerItem.PlayerOption.FastRewindDuration
                ),
                SettingsItem.PreferenceCategory(getString(R.string.player_options)),
                SettingsItem.SettingsLink(
                    title = "Auto framerate (AFR)",
                    endpoint = SettingsItem.Destination.SettingsEndpoint("/afr?live=false"),
                    description = if (preferences.vodPlayer.afrSettings().enabled) {
                        getString(R.string.enabled)
                    } else {
                        getString(R.string.disabled)
                    },
                    option = SettingsScreen.PlayerItem.PlayerOption.AutoFrameRate
                ),
                SettingsItem.PreferenceToggle(
                    title = getString(R.string.show_buffering_loader),
                    defaultValue = preferences.vodPlayer.showBuffering,
                    option = SettingsScreen.PlayerItem.PlayerOption.ShowBuffering,
                    onValueChange = { checked -> preferences.vodPlayer.showBuffering = checked }
                ),
                SettingsItem.PreferenceItem(
                    title = "Buffer size",
                    values = PlayerOptions.bufferSizes.map { ValueItem(it) },
                    defaultValue = ValueItem(preferences.vodPlayer.bufferSize),
                    labelFormatter = SettingsItem.Formatter<ValueItem<Long?>> { item -> item.value.toString() },
                    onValueChange = { value -> preferences.vodPlayer.bufferSize = value.value },
                    option = SettingsScreen.PlayerItem.PlayerOption.BufferSize
                ),
                SettingsItem.PreferenceToggle(
                    title = getString(R.string.tunneling),
                    defaultValue = preferences.vodPlayer.tunneling,
                    option = SettingsScreen.PlayerItem.PlayerOption.Tunneling,
                    onValueChange = { checked -> preferences.vodPlayer.tunneling = checked }
                ),
                SettingsItem.PreferenceToggle(
                    title = "Audio passthrough",
                    defaultValue = preferences.vodPlayer.audioPassthrough,
                    option = SettingsScreen.PlayerItem.PlayerOption.AudioPassthrough,
                    onValueChange = { checked -> preferences.vodPlayer.audioPassthrough = checked }
                )
            )
        }
        scope.launch(Dispatchers.IO) {
            data.collect { items -> submitItems(items) }
        }
    }

}

package com.solsanor.iptv.scenes.settings

import am.q0_2
import appprefs.LiveTvPreferences
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import flowutils.refreshableFlow
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.MediaSettings
import app.settings.ui.BasePreferenceFragment
import app.settings.ui.ValueItem

class LiveTvPlayerSettingsFragment : BasePreferenceFragment() {

    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)

        val preferences by inject<LiveTvPreferences>()

        // Rebuilds the settings list each time the refresh trigger emits
        val data = refreshableFlow({ _: UUID ->
            listOf(
                SettingsItem.PreferenceCategory(getString(R.string.localization)),
                SettingsItem.PreferenceItem(
                    label = getString(R.string.settings_audio_language),
                    availableChoices = MediaSettings.availableLanguages.map(::ValueItem),
                    selectedChoice = ValueItem(preferences.liveTvPlayer.audioLanguage),
                    labelFormatter = AudioLanguageLabelFormatter(this@LiveTvPlayerSettingsFragment),
                    onChange = AudioLanguageChangeHandler(preferences),
                    option = SettingsSection.PlayerItem.PlayerOption.AudioLanguage,
                ),
                SettingsItem.PreferenceItem(
                    label = getString(R.string.settings_subtitle_language),
                    availableChoices = MediaSettings.availableLanguages.map(::ValueItem),
                    selectedChoice = ValueItem(preferences.liveTvPlayer.subtitleLanguage),
                    labelFormatter = SubtitleLanguageLabelFormatter(this@LiveTvPlayerSettingsFragment),
                    onChange = SubtitleLanguageChangeHandler(preferences),
                    option = SettingsSection.PlayerItem.PlayerOption.AutoSubtitlesLanguage,
                ),
                SettingsItem.PreferenceCategory("Playback control"),
                SettingsItem.PreferenceItem(
                    label = getString(R.string.fast_forward_duration),
                    availableChoices = MediaSettings.availableFastForwardDurations,
                    selectedChoice = preferences.liveTvPlayer.fastForwardDuration,
                    labelFormatter = FastForwardFormatter,
                    onChange = FastForwardChangeHandler(preferences),
                    option = SettingsSection.PlayerItem.PlayerOption.FastForwardDuration,
                ),
                SettingsItem.PreferenceItem(
                    label = getString(R.string.fast_rewind_duration),
                    availableChoices = MediaSettings.availableFastForwardDurations,
                    selectedChoice = preferences.liveTvPlayer.fastRewindDuration,
                    labelFormatter = FastRewindFormatter,
                    onChange = FastRewindChangeHandler(preferences),
                    option = SettingsSection.PlayerItem.PlayerOption.FastRewindDuration,
                ),
                SettingsItem.PreferenceCategory(getString(R.string.player_options)),
                SettingsItem.SettingsToggle(
                    label = "Freeze fix",
                    isChecked = preferences.liveTvPlayer.freezeFix,
                    onChange = FreezeFixListener(this@LiveTvPlayerSettingsFragment, preferences),
                ),
                SettingsItem.SettingsLink(
                    label = "Auto framerate (AFR)",
                    endpoint = SettingsItem.Endpoint.SettingsEndpoint("/afr?live=true"),
                    value = getString(
                        if (preferences.liveTvPlayer.autoFrameRate().enabled) {
                            R.string.enabled
                        } else {
                            R.string.disabled
                        },
                    ),
                    option = SettingsSection.PlayerItem.PlayerOption.AutoFrameRate,
                ),
                SettingsItem.SettingsToggle(
                    label = getString(R.string.show_buffering_loader),
                    isChecked = preferences.liveTvPlayer.showBufferingLoader,
                    onChange = BufferingLoaderListener(this@LiveTvPlayerSettingsFragment, preferences),
                    option = SettingsSection.PlayerItem.PlayerOption.ShowBuffering,
                ),
                SettingsItem.PreferenceItem(
                    label = "Buffer size",
                    availableChoices = MediaSettings.availableBufferSizes.map(::ValueItem),
                    selectedChoice = ValueItem(preferences.liveTvPlayer.bufferSize),
                    labelFormatter = BufferSizeFormatter,
                    onChange = BufferSizeChangeHandler(preferences),
                    option = SettingsSection.PlayerItem.PlayerOption.BufferSize,
                ),
                SettingsItem.SettingsToggle(
                    label = getString(R.string.tunneling),
                    isChecked = preferences.liveTvPlayer.tunneling,
                    onChange = TunnelingListener(this@LiveTvPlayerSettingsFragment, preferences),
                    option = SettingsSection.PlayerItem.PlayerOption.Tunneling,
                ),
                SettingsItem.SettingsToggle(
                    label = "Audio passthrough",
                    isChecked = preferences.liveTvPlayer.audioPassthrough,
                    onChange = AudioPassthroughListener(this@LiveTvPlayerSettingsFragment, preferences),
                    option = SettingsSection.PlayerItem.PlayerOption.AudioPassthrough,
                ),
            )
        }, refreshTrigger)
        scope.launch(q0_2.c, block = LiveTvPlayerSettingsFragmentLoader(data, this))
    }

    private object BufferSizeFormatter : SettingsItem.ItemLabelFormatter {
        override operator fun invoke(choice: Any) = "${(choice as ValueItem<*>).value as Long?} MB"
    }

    class AudioLanguageLabelFormatter(
        private val fragment: LiveTvPlayerSettingsFragment,
    ) : SettingsItem.ItemLabelFormatter {
        override operator fun invoke(choice: Any): String {
            val v = choice as ValueItem<*>
            val languageTag = v.value as String?
            val label = if (languageTag.isNullOrEmpty()) {
                fragment.getString(R.string.disabled)
            } else {
                val locale = Locale.forLanguageTag(languageTag)
                if (locale.country.isNotBlank()) {
                    "${locale.displayLanguage} (${locale.displayCountry})"
                } else {
                    locale.displayLanguage
                }
            }
            return label.replaceFirstChar { it.uppercaseChar() }
        }
    }

    class SubtitleLanguageLabelFormatter(
        private val fragment: LiveTvPlayerSettingsFragment,
    ) : SettingsItem.ItemLabelFormatter {
        override operator fun invoke(choice: Any): String {
            val v = choice as ValueItem<*>
            val languageTag = v.value as String?
            val label = if (languageTag.isNullOrEmpty()) {
                fragment.getString(R.string.disabled)
            } else {
                val locale = Locale.forLanguageTag(languageTag)
                if (locale.country.isNotBlank()) {
                    "${locale.displayLanguage} (${locale.displayCountry})"
                } else {
                    locale.displayLanguage
                }
            }
            return label.replaceFirstChar { it.uppercaseChar() }
        }
    }

    private object FastForwardFormatter : SettingsItem.ItemLabelFormatter {
        override operator fun invoke(choice: Any): String {
            val duration = choice as Duration
            return if (duration < 1.minutes) {
                duration.inWholeSeconds.toString() + "s"
            } else {
                duration.inWholeMinutes.toString() + "m"
            }
        }
    }

    private object FastRewindFormatter : SettingsItem.ItemLabelFormatter {
        override operator fun invoke(choice: Any): String {
            val duration = choice as Duration
            return if (duration < 1.minutes) {
                duration.inWholeSeconds.toString() + "s"
            } else {
                duration.inWholeMinutes.toString() + "m"
            }
        }
    }
}

/*
 * Builds the live TV player settings screen from LiveTvPreferences and keeps it current. Each time
 * refreshTrigger emits, the fragment rereads the preferences and assembles a list of categories,
 * choice items, toggles and one link, and collectSettings consumes that flow on the IO dispatcher.
 * Choice items pair a formatter that turns each candidate value into a label with a change handler
 * that writes the selection back. Toggles use listeners that receive both the fragment and the
 * preferences.
 */
package com.solsanor.iptv.scenes.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import preferences.LiveTvPreferences
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.MediaSettings
import app.settings.ui.BasePreferenceFragment
import app.settings.ui.ValueItem
import app.settings.ui.collectSettings

class LiveTvPlayerSettingsFragment : BasePreferenceFragment() {

    /**
     * Calls the base implementation before launching this screen's own job in the same scope, so
     * both share the scope's lifetime.
     */
    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)

        // The mapping lambda below captures this instance, so every rebuild reads current values
        // from it; mapLatest cancels a rebuild still in progress when a newer UUID arrives, so
        // only the newest snapshot of the preferences is emitted.
        val preferences by inject<LiveTvPreferences>()

        // Rebuilds the settings list each time the refresh trigger emits
        val data = refreshTrigger.mapLatest { _: UUID ->
            listOf(
                SettingsItem.PreferenceCategory(getString(R.string.localization)),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.settings_audio_language),
                    values = MediaSettings.availableLanguages.map(::ValueItem),
                    selectedValue = ValueItem(preferences.liveTvPlayer.audioLanguage),
                    formatter = AudioLanguageLabelFormatter(this@LiveTvPlayerSettingsFragment),
                    preferenceDataStore = AudioLanguageChangeHandler(preferences),
                    setting = SettingsItem.PlayerItem.PlayerOption.AudioLanguage,
                ),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.settings_subtitle_language),
                    values = MediaSettings.availableLanguages.map(::ValueItem),
                    selectedValue = ValueItem(preferences.liveTvPlayer.subtitleLanguage),
                    formatter = SubtitleLanguageLabelFormatter(this@LiveTvPlayerSettingsFragment),
                    preferenceDataStore = SubtitleLanguageChangeHandler(preferences),
                    setting = SettingsItem.PlayerItem.PlayerOption.AutoSubtitlesLanguage,
                ),
                SettingsItem.PreferenceCategory("Playback control"),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.fast_forward_duration),
                    values = MediaSettings.availableFastForwardDurations,
                    selectedValue = preferences.liveTvPlayer.fastForwardDuration,
                    formatter = FastForwardFormatter,
                    preferenceDataStore = FastForwardChangeHandler(preferences),
                    setting = SettingsItem.PlayerItem.PlayerOption.FastForwardDuration,
                ),
                SettingsItem.PreferenceItem(
                    title = getString(R.string.fast_rewind_duration),
                    values = MediaSettings.availableFastForwardDurations,
                    selectedValue = preferences.liveTvPlayer.fastRewindDuration,
                    formatter = FastRewindFormatter,
                    preferenceDataStore = FastRewindChangeHandler(preferences),
                    setting = SettingsItem.PlayerItem.PlayerOption.FastRewindDuration,
                ),
                SettingsItem.PreferenceCategory(getString(R.string.player_options)),
                SettingsItem.SettingsToggle(
                    title = "Freeze fix",
                    value = preferences.liveTvPlayer.freezeFix,
                    onCheckedChange = FreezeFixListener(this@LiveTvPlayerSettingsFragment, preferences),
                ),
                SettingsItem.SettingsLink(
                    title = "Auto framerate (AFR)",
                    target = SettingsItem.SettingsTarget.SettingsEndpoint("/afr?live=true"),
                    description = getString(
                        if (preferences.liveTvPlayer.autoFrameRate().enabled) {
                            // The description is chosen when the list is built, so it reflects a
                            // change to auto frame rate only after the next trigger emission.
                            R.string.enabled
                        } else {
                            R.string.disabled
                        },
                    ),
                    setting = SettingsItem.PlayerItem.PlayerOption.AutoFrameRate,
                ),
                SettingsItem.SettingsToggle(
                    title = getString(R.string.show_buffering_loader),
                    value = preferences.liveTvPlayer.showBufferingLoader,
                    onCheckedChange = BufferingLoaderListener(this@LiveTvPlayerSettingsFragment, preferences),
                    setting = SettingsItem.PlayerItem.PlayerOption.ShowBuffering,
                ),
                SettingsItem.PreferenceItem(
                    title = "Buffer size",
                    values = MediaSettings.availableBufferSizes.map(::ValueItem),
                    selectedValue = ValueItem(preferences.liveTvPlayer.bufferSize),
                    formatter = BufferSizeFormatter,
                    preferenceDataStore = BufferSizeChangeHandler(preferences),
                    setting = SettingsItem.PlayerItem.PlayerOption.BufferSize,
                ),
                SettingsItem.SettingsToggle(
                    title = getString(R.string.tunneling),
                    value = preferences.liveTvPlayer.tunneling,
                    onCheckedChange = TunnelingListener(this@LiveTvPlayerSettingsFragment, preferences),
                    setting = SettingsItem.PlayerItem.PlayerOption.Tunneling,
                ),
                SettingsItem.SettingsToggle(
                    title = "Audio passthrough",
                    value = preferences.liveTvPlayer.audioPassthrough,
                    onCheckedChange = AudioPassthroughListener(this@LiveTvPlayerSettingsFragment, preferences),
                    setting = SettingsItem.PlayerItem.PlayerOption.AudioPassthrough,
                ),
            )
        }
        // Collection runs on Dispatchers.IO and lasts until the scope is cancelled or
        // collectSettings returns.
        scope.launch(Dispatchers.IO) { collectSettings(data, fragment = this@LiveTvPlayerSettingsFragment) }
    }

    /**
     * Expects each choice to be a ValueItem wrapping a Long, matching the wrapped
     * availableBufferSizes; a value of 64 is labelled "64 MB", and any other choice type makes the
     * cast throw.
     */
    private object BufferSizeFormatter : SettingsItem.ItemLabelFormatter<Any> {
        override operator fun invoke(choice: Any) = "${(choice as ValueItem<*>).value as Long?} MB"
    }

    /**
     * Labels a language choice: a null or empty tag gives the localized disabled text, a tag with
     * a region such as pt-BR gives language and country, e.g. Portuguese (Brazil), and a bare tag
     * such as fr gives only French. Display names come in the device's default locale.
     */
    class AudioLanguageLabelFormatter(
        private val fragment: LiveTvPlayerSettingsFragment,
    ) : SettingsItem.ItemLabelFormatter<Any> {
        override operator fun invoke(choice: Any): String {
            val item = choice as ValueItem<*>
            val languageTag = item.value as String?
            val label = if (languageTag.isNullOrEmpty()) {
                fragment.getString(R.string.disabled)
            } else {
                val locale = Locale.forLanguageTag(languageTag)
                // An empty country means the tag named only a language.
                if (locale.country.isNotBlank()) {
                    "${locale.displayLanguage} (${locale.displayCountry})"
                } else {
                    locale.displayLanguage
                }
            }
            // Some locales return lowercase display names, so the first character is uppercased to
            // keep labels consistent.
            return label.replaceFirstChar { it.uppercaseChar() }
        }
    }

    /**
     * Same labelling rules as the audio formatter, applied to subtitle language choices.
     */
    class SubtitleLanguageLabelFormatter(
        private val fragment: LiveTvPlayerSettingsFragment,
    ) : SettingsItem.ItemLabelFormatter<Any> {
        override operator fun invoke(choice: Any): String {
            val item = choice as ValueItem<*>
            val languageTag = item.value as String?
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

    /**
     * Unlike the buffer and language items, these values are passed as raw Duration objects, so
     * the choice is cast directly. Under a minute the label is whole seconds, e.g. 30 seconds
     * gives 30s; otherwise it is whole minutes with the remainder dropped, so 90 seconds gives 1m.
     */
    private object FastForwardFormatter : SettingsItem.ItemLabelFormatter<Any> {
        override operator fun invoke(choice: Any): String {
            val duration = choice as Duration
            return if (duration < 1.minutes) {
                duration.inWholeSeconds.toString() + "s"
            } else {
                duration.inWholeMinutes.toString() + "m"
            }
        }
    }

    /**
     * Same formatting as fast forward, used for the rewind item; both items draw on
     * availableFastForwardDurations.
     */
    private object FastRewindFormatter : SettingsItem.ItemLabelFormatter<Any> {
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

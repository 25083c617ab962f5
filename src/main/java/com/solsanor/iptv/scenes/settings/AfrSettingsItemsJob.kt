/*
 * Turns the stored auto frame rate settings into four toggle rows. Each row takes its label from
 * the fragment's string resources, its checked state from one flag of settings.autoFrameRate(),
 * and its own change handler built from the same fragment and store.
 */
package com.solsanor.iptv.scenes.settings

import com.studioapp.nextv.ryzeenflix.R
import preferences.LiveTvPreferences.PlayerPrefs as AfrSettingsStore
import java.util.UUID

// Builds the auto frame rate toggle rows from the current stored settings.
class AfrSettingsItemsJob(
    private val fragment: AfrFragment,
    private val settings: AfrSettingsStore
) : suspend (UUID) -> List<SettingsItem.SettingsToggle> {
    /**
     * The id argument is not read. The rows reflect the store at the moment invoke runs, so a
     * later call picks up changed flags.
     */
    override suspend fun invoke(id: UUID): List<SettingsItem.SettingsToggle> {
        // The show-toast row is the only one without the AutoFrameRate player option. It passes
        // its handler by name and leaves that parameter at its default.
        return listOf(
            SettingsItem.SettingsToggle(
                false,
                fragment.getString(R.string.auto_frame_rate),
                settings.autoFrameRate().enabled,
                SettingsItem.PlayerItem.PlayerOption.AutoFrameRate,
                AutoFrameRateToggle(fragment, settings)
            ),
            SettingsItem.SettingsToggle(
                false,
                fragment.getString(R.string.match_resolution),
                settings.autoFrameRate().matchResolution,
                SettingsItem.PlayerItem.PlayerOption.AutoFrameRate,
                MatchResolutionToggle(fragment, settings)
            ),
            SettingsItem.SettingsToggle(
                false,
                fragment.getString(R.string.double_frame_rate),
                settings.autoFrameRate().doubleFrameRate,
                SettingsItem.PlayerItem.PlayerOption.AutoFrameRate,
                DoubleFrameRateToggle(fragment, settings)
            ),
            SettingsItem.SettingsToggle(
                false,
                fragment.getString(R.string.show_toast_on_change),
                settings.autoFrameRate().showToast,
                onCheckedChange = ShowToastToggle(fragment, settings)
            ),
        )
    }
}

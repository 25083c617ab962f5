/*
 * Builds the auto frame rate settings page. The "live" argument picks the live TV or the VOD
 * player's preferences, each refresh trigger rebuilds the items through AfrSettingsItemsJob, and
 * the list is collected on the IO dispatcher. The four toggle classes each write one field of the
 * auto frame rate settings through a copy.
 */
package com.solsanor.iptv.scenes.settings

import app.settings.ui.BasePreferenceFragment
import app.settings.ui.collectSettings
import di.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import preferences.LiveTvPreferences
import preferences.LiveTvPreferences.PlayerPrefs as AfrSettingsStore

// The auto frame rate page ("/afr?live={live}") of the live TV player (live=true) or of the VOD player
class AfrFragment : BasePreferenceFragment() {
    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val preferences: LiveTvPreferences by inject()
        // A missing "live" argument reads as false, so the VOD player's settings are edited.
        val settings = if (requireArguments().getBoolean("live")) preferences.liveTvPlayer else preferences.vodPlayer
        // mapLatest cancels an item build still running when a new refresh arrives.
        val data = refreshTrigger.mapLatest(AfrSettingsItemsJob(this, settings))
        scope.launch(Dispatchers.IO) { collectSettings(data, fragment = this@AfrFragment) }
    }
}

// The auto frame rate toggles, each stored in the player's preferences

class AutoFrameRateToggle(private val fragment: AfrFragment, private val settings: AfrSettingsStore) : (Boolean) -> Unit {
    /**
     * Each toggle copies the stored settings with one field changed, so the other auto frame rate
     * fields keep their values.
     */
    override fun invoke(checked: Boolean) = settings.updateAutoFrameRate { copy(enabled = checked) }
}

class MatchResolutionToggle(private val fragment: AfrFragment, private val settings: AfrSettingsStore) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = settings.updateAutoFrameRate { copy(matchResolution = checked) }
}

class DoubleFrameRateToggle(private val fragment: AfrFragment, private val settings: AfrSettingsStore) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = settings.updateAutoFrameRate { copy(doubleFrameRate = checked) }
}

class ShowToastToggle(private val fragment: AfrFragment, private val settings: AfrSettingsStore) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = settings.updateAutoFrameRate { copy(showToast = checked) }
}

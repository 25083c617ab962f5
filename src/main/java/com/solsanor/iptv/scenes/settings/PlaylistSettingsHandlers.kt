/*
 * Turns a new value from a row of the playlist page into a copy of the playlist Profile, or of its
 * EpgSettings through updateEpg, and stores it through updatePlaylist. Every handler copies the
 * playlist captured when its row was built, so only the refresh after each store gives the next
 * rows the stored values.
 */
package com.solsanor.iptv.scenes.settings

import androidx.lifecycle.lifecycleScope
import di.inject
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.launch
import model.Profile
import model.EpgSettings
import kotlin.time.Duration

// The handlers of a playlist's page (PlaylistItemsLoader): each stores its value on the playlist, then shows the page again

// Stores the changed playlist in place of the one the page shows
fun PlaylistSettingsFragment.updatePlaylist(changed: Profile) {
    // The caller, even a suspend handler, does not wait for this coroutine to store the playlist.
    lifecycleScope.launch {
        val profiles: ProfileResolver by inject()
        profiles.update(changed)
        // Runs after update returns in the same coroutine, so the rebuilt rows read the playlist
        // as just stored.
        refresh()
    }
}

class RefreshIntervalHandler(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : suspend (Duration) -> Unit {
    override suspend fun invoke(interval: Duration) = fragment.updatePlaylist(playlist.copy(refreshInterval = interval))
}

/**
 * Each load toggle sets only its own flag; the other flags keep the values captured with the row.
 */
class LiveTvToggle(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = fragment.updatePlaylist(playlist.copy(loadLiveTv = checked))
}

class MoviesToggle(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = fragment.updatePlaylist(playlist.copy(loadMovies = checked))
}

class SeriesToggle(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = fragment.updatePlaylist(playlist.copy(loadSeries = checked))
}

class EpgToggle(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = fragment.updatePlaylist(playlist.copy(loadEpg = checked))
}

// The days of past programmes kept
object HistoryCountFormatter : (Int) -> String {
    /**
     * 1 gives "1 day"; any other count, 0 included, gives the plural form, e.g. 7 gives "7 days".
     */
    override fun invoke(days: Int) = if (days == 1) "1 day" else "$days days"
}

class HistoryCountPicker(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : suspend (Int) -> Unit {
    override suspend fun invoke(days: Int) = fragment.updateEpg(playlist) { copy(historyDays = days) }
}

class UseCustomUrlToggle(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = fragment.updateEpg(playlist) { copy(useCustomUrl = checked) }
}

class EpgUrlChangeListener(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : (String) -> Unit {
    /**
     * A blank entry clears the custom address: "" or "   " stores null, while other text is stored
     * as typed, untrimmed.
     */
    override fun invoke(url: String) = fragment.updateEpg(playlist) { copy(customUrl = url.ifBlank { null }) }
}

class GzipToggle(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = fragment.updateEpg(playlist) { copy(gzip = checked) }
}

// Forgets the past programmes kept so far: none from before now
class ClearHistoryAction(private val fragment: PlaylistSettingsFragment, private val playlist: Profile) : () -> Unit {
    /**
     * Device clock time in epoch milliseconds, taken when the action runs.
     */
    override fun invoke() = fragment.updateEpg(playlist) { copy(historyClearedAt = System.currentTimeMillis()) }
}

/**
 * Each change lambda above copies one field, so the other EPG settings keep the values captured
 * with the playlist.
 */
fun PlaylistSettingsFragment.updateEpg(playlist: Profile, change: EpgSettings.() -> EpgSettings) =
    updatePlaylist(playlist.copy(epgSettings = playlist.epgSettings.change()))

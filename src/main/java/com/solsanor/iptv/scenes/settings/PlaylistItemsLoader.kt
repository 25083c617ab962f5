/*
 * Builds the settings screen for one playlist profile as a single ordered list of entries and
 * passes that list on. PlaylistItemsLoader is called with a Profile. It copies that profile's load
 * flags, refresh interval and EPG settings into the entries, and gives each interactive entry a
 * handler built from the same fragment and profile. The fragment supplies localized strings, the
 * activity for dialogs and the child fragment manager for the URL editor. Dialogs are created only
 * when their entry is clicked, never while the list is being built.
 */
package com.solsanor.iptv.scenes.settings

import callbacks.DeletePlaylistListener
import com.solsanor.iptv.scenes.live_tv.fragments.EditTextDialogFragment as UrlEditDialog
import com.solsanor.iptv.scenes.settings.SettingsItem.SettingsTarget.SettingsEndpoint
import com.solsanor.iptv.scenes.settings.SettingsItem.Companion.PlaylistSettingsAction
import com.solsanor.iptv.scenes.settings.SettingsItem.Companion.PlaylistSettingsGroup
import com.solsanor.iptv.scenes.settings.SettingsItem.Companion.PlaylistSettingsLink
import com.solsanor.iptv.scenes.settings.SettingsItem.Companion.PlaylistSettingsOption
import com.solsanor.iptv.scenes.settings.SettingsItem.Companion.PlaylistSettingsToggle
import com.solsanor.iptv.utils.awaitSettings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R
import app.settings.ui.PlaylistOffsetDialogListener
import model.Category
import model.Profile
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * Implements a suspending function type that takes a Profile, so coroutine code can call an
 * instance like a function, as loader(profile). Its only state is the fragment, which every
 * handler, lambda and dialog in the list shares.
 */
class PlaylistItemsLoader(private val fragment: PlaylistSettingsFragment) : suspend (Profile) -> Unit {

    /**
     * The toggle states, selected refresh interval, history days, custom URL summary and time
     * offset text are read from playlist once, when the list is built. The click lambdas read
     * customUrl and call requireActivity only when tapped, so a tap while the fragment is not
     * attached to an activity throws IllegalStateException.
     */
    override suspend fun invoke(playlist: Profile) {
        // Each group entry is followed by the entries of its section, so moving an entry changes
        // the section it appears under. The refresh interval offers 10 durations, from 2 hours to
        // 7 days. History offers the 15 values 0 to 14, shown through HistoryCountFormatter. For
        // the time offset, 48h divided by 15min gives 192 steps, and mapping 0..192 yields 193
        // offsets: index 0 is -24h, index 96 is 0 and index 192 is +24h. The time offset dialog
        // and that value set are handed to PlaylistOffsetDialogListener when the dialog shows. The
        // delete and time offset dialogs pass null as the cancel listener.
        val settings = listOf(
            PlaylistSettingsGroup(fragment.getString(R.string.my_playlist)),
            PlaylistSettingsLink(
                title = fragment.getString(R.string.information),
                target = SettingsEndpoint("/playlist/${playlist.uuid}/info")
            ),
            PlaylistSettingsAction(
                title = fragment.getString(R.string.delete_playlist),
                autoDismissPreference = true,
                onClickListener = {
                    MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                        .setMessage(R.string.delete_playlist)
                        .setTitle(R.string.information)
                        .setMessage(R.string.delete_playlist)
                        .setPositiveButton(android.R.string.ok, DeletePlaylistListener(1, fragment))
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show()
                }
            ),
            PlaylistSettingsGroup(fragment.getString(R.string.channels)),
            PlaylistSettingsLink(
                title = fragment.getString(R.string.filter_channels),
                target = SettingsEndpoint("/playlist/${playlist.id}/live_categories")
            ),
            PlaylistSettingsGroup(fragment.getString(R.string.categories)),
            PlaylistSettingsLink(
                title = fragment.getString(R.string.live_tv),
                target = SettingsEndpoint(SettingsFragment.ApiPaths.CategoryPaths.buildCategoryPath(playlist, Category.Type.Live))
            ),
            PlaylistSettingsLink(
                title = fragment.getString(R.string.movies),
                target = SettingsEndpoint(SettingsFragment.ApiPaths.CategoryPaths.buildCategoryPath(playlist, Category.Type.Movies))
            ),
            PlaylistSettingsLink(
                title = fragment.getString(R.string.series),
                target = SettingsEndpoint(SettingsFragment.ApiPaths.CategoryPaths.buildCategoryPath(playlist, Category.Type.Series))
            ),
            PlaylistSettingsGroup(fragment.getString(R.string.playlist_refreshing)),
            PlaylistSettingsOption(
                title = fragment.getString(R.string.refresh_interval),
                valueSet = listOf(
                    2.hours,
                    6.hours,
                    12.hours,
                    1.days,
                    2.days,
                    3.days,
                    4.days,
                    5.days,
                    6.days,
                    7.days
                ),
                currentValue = playlist.refreshInterval,
                onChangedListener = RefreshIntervalHandler(fragment, playlist)
            ),
            PlaylistSettingsToggle(
                title = fragment.getString(R.string.live_tv),
                isChecked = playlist.loadLiveTv,
                onChangedListener = LiveTvToggle(fragment, playlist)
            ),
            PlaylistSettingsToggle(
                title = fragment.getString(R.string.movies),
                isChecked = playlist.loadMovies,
                onChangedListener = MoviesToggle(fragment, playlist)
            ),
            PlaylistSettingsToggle(
                title = fragment.getString(R.string.series),
                isChecked = playlist.loadSeries,
                onChangedListener = SeriesToggle(fragment, playlist)
            ),
            PlaylistSettingsToggle(
                title = fragment.getString(R.string.epg),
                isChecked = playlist.loadEpg,
                onChangedListener = EpgToggle(fragment, playlist)
            ),
            PlaylistSettingsAction(
                title = fragment.getString(R.string.sync_now),
                onClickListener = SyncNowAction(fragment, playlist),
                autoDismissPreference = false,
            ),
            PlaylistSettingsGroup(fragment.getString(R.string.epg)),
            PlaylistSettingsOption(
                title = fragment.getString(R.string.history),
                valueSet = (0..14).toList(),
                currentValue = playlist.epgSettings.historyDays,
                valueFormatter = HistoryCountFormatter,
                onChangedListener = HistoryCountPicker(fragment, playlist)
            ),
            PlaylistSettingsToggle(
                title = fragment.getString(R.string.use_custom_url),
                isChecked = playlist.epgSettings.useCustomUrl,
                onChangedListener = UseCustomUrlToggle(fragment, playlist)
            ),
            PlaylistSettingsAction(
                summary = SummarySource.Text.Literal(playlist.epgSettings.customUrl),
                title = fragment.getString(R.string.epg_url),
                autoDismissPreference = false,
                onClickListener = {
                    val title = fragment.getString(R.string.epg_url)
                    val url = playlist.epgSettings.customUrl
                    val listener = EpgUrlChangeListener(fragment, playlist)
                    UrlEditDialog.show(title, url, listener, fragment.childFragmentManager)
                }
            ),
            PlaylistSettingsToggle(
                title = fragment.getString(R.string.gzip),
                isChecked = playlist.epgSettings.gzip,
                onChangedListener = GzipToggle(fragment, playlist)
            ),
            PlaylistSettingsAction(
                title = fragment.getString(R.string.clear_history),
                onClickListener = ClearHistoryAction(fragment, playlist),
                autoDismissPreference = false,
            ),
            PlaylistSettingsAction(
                title = fragment.getString(R.string.time_offset),
                autoDismissPreference = false,
                onClickListener = {
                    // Offsets from -24h to +24h in 15 minute steps
                    val steps = (48.hours / 15.minutes).toInt()
                    val valueSet = (0..steps).map { (-24).hours + 15.minutes * it }
                    MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                        .setTitle(R.string.time_offset)
                        .setView(R.layout.view_time_picker)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.submit, null)
                        .create()
                        .apply { setOnShowListener(PlaylistOffsetDialogListener(this, valueSet, playlist, fragment)) }
                        .show()
                },
                valueDisplay = playlist.epgSettings.timeOffset.toString()
            )
        )
        // Runs only after every entry has been constructed. The whole list is wrapped with the
        // fragment in SettingsListAction and given to awaitSettings, and invoke finishes when that
        // call returns.
        awaitSettings(SettingsListAction(fragment, settings))
    }
}

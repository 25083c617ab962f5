package com.solsanor.iptv.scenes.create_profile

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.download.ui.CredentialsFragment
import app.download.ui.DownloadFragment
import com.solsanor.iptv.LegacyActivity
import com.solsanor.iptv.scenes.create_profile.fragments.ShowLoginErrorCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import di.injection
import fr.nextv.domain.entities.XtreamCodesAccount
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.PlaylistContent
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.xtream.XtreamCodesClient
import model.Category
import model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import org.kodein.di.instance

// The adding of a playlist: its account, from the pairing or the credentials, then its download
class SetupViewModel : ViewModel() {

    var disclaimerShown = false
    var account: XtreamCodesAccount? = null

    // What the download loads, as the download screen's cards show it: live TV, movies, series, EPG
    val liveTvFlag = MutableStateFlow(true)
    val moviesFlag = MutableStateFlow(true)
    val seriesFlag = MutableStateFlow(true)
    val epgFlag = MutableStateFlow(true)

    // The credentials form's account goes on to its download in the form's place, once its server accepts it when [login];
    // else the form shows the login error
    fun goPlaylists(activity: Activity, login: Boolean) {
        // The activity must be a LegacyActivity, and its nav host must hold exactly one
        // CredentialsFragment, or this throws.
        val manager = (activity as LegacyActivity).navHostFragment.childFragmentManager
        val form = manager.fragments.filterIsInstance<CredentialsFragment>().single()
        // The form's scope cancels the login if the form goes away.
        form.lifecycleScope.launch {
            try {
                // A missing account throws inside the try, so it shows as a login error too.
                if (login) withContext(Dispatchers.IO) { XtreamCodesClient(requireNotNull(account)).login() }
                // The download replaces the form in the form's own container, and only once the
                // login has not thrown.
                manager.beginTransaction().replace(form.id, DownloadFragment()).commit()
            } catch (e: Exception) {
                ShowLoginErrorCoroutine(form, e)()
            }
        }
    }

    // Checks the account with its server, loads the playlist's content and makes it the current profile
    suspend fun download(force: Boolean): Profile {
        val profileResolver: ProfileResolver by injection.instance()
        val contentStore: ContentStore by injection.instance()
        // The account must be set, or this throws IllegalArgumentException.
        val account = requireNotNull(account)
        val client = XtreamCodesClient(account)
        // The stored user is the one the server's login returns. The stored lastRefresh is now, so
        // the periodic refresh counts from this download.
        val profile = profileResolver.saveAccount(account.copy(user = client.login())) {
            copy(loadLiveTv = liveTvFlag.value, loadMovies = moviesFlag.value, loadSeries = seriesFlag.value, loadEpg = epgFlag.value,
                lastRefresh = kotlinx.datetime.Clock.System.now())
        }
        // Each kind is fetched only when its card is on. Categories are fetched for Live, Movies,
        // then Series.
        val content = PlaylistContent(
            categories = listOfNotNull(
                Category.Type.Live.takeIf { profile.loadLiveTv },
                Category.Type.Movies.takeIf { profile.loadMovies },
                Category.Type.Series.takeIf { profile.loadSeries },
            ).flatMap { client.categories(it) },
            channels = if (profile.loadLiveTv) client.channels(profile.id) else emptyList(),
            movies = if (profile.loadMovies) client.movies() else emptyList(),
            series = if (profile.loadSeries) client.series() else emptyList(),
        )
        // The content is saved before the switch, so the new current profile already has its
        // content.
        contentStore.save(profile, content)
        profileResolver.switchProfile(profile)
        return profile
    }
}

package com.solsanor.iptv.scenes.create_profile

import androidx.lifecycle.ViewModel
import di.injection
import fr.nextv.domain.entities.XtreamCodesAccount
import fr.nextv.domain.resolvers.ContentStore
import fr.nextv.domain.resolvers.PlaylistContent
import fr.nextv.domain.resolvers.ProfileResolver
import fr.nextv.domain.xtream.XtreamCodesClient
import model.Category
import model.ChannelItem
import org.kodein.di.instance

// The adding of a playlist: its account, from the pairing or the credentials, then its download
class SetupViewModel : ViewModel() {

    var disclaimerShown = false
    var account: XtreamCodesAccount? = null

    // Checks the account with its server, loads the playlist's content and makes it the current profile
    suspend fun download(force: Boolean): ChannelItem {
        val profileResolver: ProfileResolver by injection.instance()
        val contentStore: ContentStore by injection.instance()
        val account = requireNotNull(account)
        val client = XtreamCodesClient(account)
        val profile = profileResolver.saveAccount(account.copy(user = client.login()))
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
        contentStore.save(profile, content)
        profileResolver.switchProfile(profile)
        return profile
    }
}

package com.solsanor.iptv

import android.app.Application
import androidx.compose.ui.unit.Density
import com.solsanor.iptv.scenes.settings.playlist.PlaylistRefresh
import di.injection
import fr.nextv.domain.resolvers.ProfileResolver
import model.Profile
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.Clock
import org.kodein.di.instance

class NexTvApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set before injection starts, so whatever starts then can reach the application
        // and its density.
        instance = this
        injection.start(this)
    }

    // Called each time LegacyActivity comes to the foreground, and cancelled when it leaves: while it shows, refreshes
    // each playlist once its refresh interval has passed since its last refresh. Each change of the playlists (a
    // refresh stores its time) looks again for the one due first
    suspend fun onActivityResumed(activity: LegacyActivity) {
        val profiles: ProfileResolver by injection.instance()
        profiles.observeProfiles().collectLatest { list ->
            val next = list.filter { it.lastRefresh != null }.minByOrNull { it.lastRefresh!! + it.refreshInterval } ?: return@collectLatest
            // An overdue refresh makes the delay negative, so it runs at once. A new list cancels
            // this wait.
            delay(next.lastRefresh!! + next.refreshInterval - Clock.System.now())
            PlaylistRefresh().refresh(next)
        }
    }

    companion object {
        lateinit var instance: NexTvApplication
            private set

        /**
         * Each read builds a new Density, and reading it before onCreate throws.
         */
        val density: Density get() = Density(instance)

        // Makes the given profile the current one; a null profile keeps the current one
        suspend fun switchProfile(profile: Profile?) {
            val profileResolver: ProfileResolver by injection.instance()
            profileResolver.switchProfile(profile ?: return)
        }
    }
}

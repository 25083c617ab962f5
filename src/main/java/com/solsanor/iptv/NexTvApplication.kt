package com.solsanor.iptv

import android.app.Application
import androidx.compose.ui.unit.Density
import di.injection
import fr.nextv.domain.resolvers.ProfileResolver
import model.ChannelItem
import org.kodein.di.instance

class NexTvApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        injection.start(this)
    }

    // Called each time LegacyActivity comes to the foreground
    suspend fun onActivityResumed(activity: LegacyActivity) {
    }

    companion object {
        lateinit var instance: NexTvApplication
            private set

        val density: Density get() = Density(instance)

        // Makes the given profile the current one; a null profile keeps the current one
        suspend fun switchProfile(profile: ChannelItem?) {
            val profileResolver: ProfileResolver by injection.instance()
            profileResolver.switchProfile(profile ?: return)
        }
    }
}

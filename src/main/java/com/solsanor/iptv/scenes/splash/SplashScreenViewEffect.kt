package com.solsanor.iptv.scenes.splash

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.solsanor.iptv.LegacyActivity
import di.injection
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.CoroutineScope
import navigation.NavRoute
import org.kodein.di.instance

// The startup work behind the splash screen; a failure is shown on the splash
class SplashScreenViewEffect(
    val error: MutableState<Throwable?>,
    val activity: LegacyActivity,
    val controller: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure here, including one from navigation, is shown on the splash
        runCatching {
            val profileResolver: ProfileResolver by injection.instance()
            // A deep link's route, found before Home replaces the splash and ends this work
            val startRoute = activity.getStartRoute(activity.intent)
            // With no playlist yet, adding one comes first
            val route = if (profileResolver.getProfiles().isEmpty()) NavRoute.ProfileEditor("qr", "", false) else NavRoute.Home
            // Start leaves the back stack, so Back never returns to the splash
            controller.navigate(route.route) {
                popUpTo(NavRoute.Start.route) { inclusive = true }
            }
            // The deep link's screen goes on top of Home or the playlist editor
            startRoute?.navigate(controller)
        }.onFailure { error.value = it }
    }
}

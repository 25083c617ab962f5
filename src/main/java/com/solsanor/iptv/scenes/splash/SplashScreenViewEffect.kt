package com.solsanor.iptv.scenes.splash

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.solsanor.iptv.LegacyActivity
import kotlinx.coroutines.CoroutineScope
import navigation.NavRoute

// The startup work behind the splash screen; a failure is shown on the splash
class SplashScreenViewEffect(
    val error: MutableState<Throwable?>,
    val activity: LegacyActivity,
    val controller: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            controller.navigate(NavRoute.Home.route) {
                popUpTo(NavRoute.Start.route) { inclusive = true }
            }
            activity.getStartRoute(activity.intent)?.navigate(controller)
        }.onFailure { error.value = it }
    }
}

/*
 * Shows a splash screen with a logo and, below it, an error line that animates in once the startup
 * error holder becomes non-null. The startup work runs in a launched effect that receives that
 * holder, the activity and the nav controller.
 */
package com.solsanor.iptv.scenes.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.solsanor.iptv.LegacyActivity
import com.studioapp.nextv.ryzeenflix.R

@Composable
fun SplashScreenView(
    activity: LegacyActivity,
    controller: NavController,
) {
    // Remembered holder for an error raised during startup.
    val startupError = remember { mutableStateOf<Throwable?>(null) }
    // Keyed on Unit, so the effect starts once when the screen enters composition, is not
    // restarted by recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit, block = SplashScreenViewEffect(startupError, activity, controller))
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // This spacer and the one after the error text split the free height equally, which keeps
        // the logo and error group vertically centred.
        Spacer(Modifier.weight(1f, true))
        Image(painterResource(R.drawable.splash_logo), "Velomira logo", Modifier.size(240.dp), contentScale = ContentScale.Fit)
        // Error message shown when startup fails.
        AnimatedVisibility(startupError.value != null) {
            // A throwable with a null message falls back to the text Code 1 as the format
            // argument.
            Text(
                stringResource(R.string.an_error_occured, startupError.value?.message ?: "Code 1"), Modifier.padding(top = 24.dp),
                style = TextStyle(color = MaterialTheme.colorScheme.error, fontSize = MaterialTheme.typography.bodyLarge.fontSize),
            )
        }
        Spacer(Modifier.weight(1f, true))
    }
}

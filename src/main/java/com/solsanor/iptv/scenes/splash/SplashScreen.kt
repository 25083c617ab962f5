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
    val mutable_State = remember { mutableStateOf<Throwable?>(null) }
    val splashEffect =
        SplashScreenViewEffect(mutable_State, activity, controller)
    LaunchedEffect(Unit, block = splashEffect)
    val modifierCompanion = Modifier
    val fillModifier = modifierCompanion.fillMaxSize()
    val horizontalAlignment = Alignment.CenterHorizontally
    Column(fillModifier, horizontalAlignment = horizontalAlignment) {
        Spacer(Modifier.weight(1f, true))
        val modifier1 = modifierCompanion.size(240.dp)
        val splashLogo = R.drawable.splash_logo
        val string = "Velomira logo"
        Image(painterResource(splashLogo), string, modifier1, contentScale = ContentScale.Fit)
        // Error message shown when startup fails.
        AnimatedVisibility(mutable_State.value != null) {
            val textModifier = Modifier.padding(top = 24.dp)
            val value = mutable_State.value
            Text(
                stringResource(R.string.an_error_occured, value?.message ?: "Code 1"), textModifier,
                style = TextStyle(color = MaterialTheme.colorScheme.error, fontSize = MaterialTheme.typography.bodyLarge.fontSize),
            )
        }
        Spacer(Modifier.weight(1f, true))
    }
}

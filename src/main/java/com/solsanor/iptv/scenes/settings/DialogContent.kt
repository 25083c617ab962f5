package com.solsanor.iptv.scenes.settings

import androidx.activity.ComponentDialog
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import navigation.LocalNavigateBack

// The dialog ComposeDialog shows its content in
class DialogContextHolder(val dialog: ComponentDialog)

// ComposeDialog's content, in the app's dark theme (light text); Back of the content closes the dialog
fun DialogContent(holder: DialogContextHolder, fragment: ComposeDialog): @Composable () -> Unit = {
    MaterialTheme(colorScheme = darkColorScheme()) {
        CompositionLocalProvider(LocalNavigateBack provides { holder.dialog.cancel() }, LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
            fragment.content()
        }
    }
}

package navigation

import androidx.compose.runtime.staticCompositionLocalOf

// What Back does for a Compose screen: its host provides it (ComposeDialog closes itself)
val LocalNavigateBack = staticCompositionLocalOf<(() -> Unit)?> { null }

/*
 * Maps the current TopAction value to an icon painter and draws it inside an animated visibility
 * block, using vector icons for some cases and drawable resources for others.
 */
package com.solsanor.iptv.scenes.settings.playlist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import com.studioapp.nextv.ryzeenflix.R

// Content of the animated visibility block: shows the icon matching the current state.
@Composable
fun AnimatedVisibilityScope.PlaylistSyncIcon(
    state: State<TopAction>,
) {
            // Reading the State during composition subscribes this composable to it, so each new
            // value recomposes it and swaps the icon.
            val value = state.value
            val icon: Painter
            if (value == TopAction.TopActionNone) {
                icon = rememberVectorPainter(Icons.Filled.Refresh)
            } else if (value == TopAction.TopActionSettings) {
                icon = painterResource(R.drawable.ic_sync_disabled)
            } else if (value == TopAction.TopActionSyncing) {
                icon = painterResource(R.drawable.ic_downloading)
            } else if (value is TopAction.TopActionItem) {
                // The check mark vector
                icon = rememberVectorPainter(Icons.Filled.Check)
            } else {
                // A value that matches none of the earlier cases and is not a search action throws
                // here, so an unhandled TopAction variant fails during composition.
                if (value !is TopAction.TopActionSearch) {
                    throw NoWhenBranchMatchedException()
                }
                icon = rememberVectorPainter(Icons.Filled.Refresh)
            }
            Icon(icon, null)
}

/*
 * Shows a centred 64 dp icon over the player for 1.5 seconds after each user interaction.
 * TransportBehavior holds the visibility as Compose state and restarts a hiding job on each call,
 * and TransportControls draws nothing while that state is false.
 */
package transport

import android.widget.ImageView
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The player's transport overlay: an interaction shows its icon (play, pause, forward, rewind) for a moment
interface TransportInteraction {
    val visible: MutableState<Boolean>
    suspend fun onUserInteraction()
}

class TransportBehavior(
    private val previousSource: MutableInteractionSource,
    private val playSource: MutableInteractionSource,
    private val scope: CoroutineScope,
) : TransportInteraction {
    override val visible = mutableStateOf(false)
    private var job: Job? = null

    override suspend fun onUserInteraction() {
        // Cancelling the pending job first means repeated presses keep the icon up until 1.5
        // seconds after the last one, instead of hiding early.
        job?.cancel()
        visible.value = true
        // The job runs in the given scope, so it outlives this suspend call.
        job = scope.launch {
            delay(1_500)
            visible.value = false
        }
    }
}

@Composable
fun TransportControls(playButtonResId: Int, transport: TransportInteraction) {
    // Reading visible.value subscribes the composable, so it recomposes whenever the behavior
    // changes the value.
    if (!transport.visible.value) return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        AndroidView(factory = { ImageView(it) }, modifier = Modifier.size(64.dp), update = { it.setImageResource(playButtonResId) })
    }
}

/*
 * Binds a channel to an OtherSourceCard and, while the card is attached, collects a combined flow
 * of the bound channel and the shared currently dragged channel. The holder is its own
 * LifecycleOwner: onAttached moves its registry between RESUMED and CREATED, and repeatOnLifecycle
 * starts DragStateCollector each time RESUMED is reached and cancels it on leaving.
 */
package app.tv.ui

import android.content.res.ColorStateList
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.content.ContextCompat
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livetv.ChannelUiState
import listeners.resolveColor
import ui.source.OtherSourceCard

class ChannelViewHolder(private val currentDraggingChannel: StateFlow<ChannelUiState?>,
                        private val onClick: (ChannelUiState) -> Unit,
                        view: OtherSourceCard) : Presenter.ViewHolder(view),
    LifecycleOwner {
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Null until the first bind; each bind replaces it, so the combined flow pairs the dragged
     * channel with the channel now shown.
     */
    private val draggingState: MutableStateFlow<ChannelUiState?> = MutableStateFlow(null)
    private val focusTint: ColorStateList? = ContextCompat.getColorStateList(view.context, R.color.white_when_focused)
    val surfaceInverseColor = resolveColor(view.context, R.attr.colorSurfaceInverse)

    init {
        // DragTransform merges the latest value of each flow; combine waits for both, which
        // StateFlows supply at once.
        val drag = kotlinx.coroutines.flow.combine(draggingState, currentDraggingChannel, DragTransform())
        lifecycleScope.launch {
            this@ChannelViewHolder.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                DragStateCollector(this@ChannelViewHolder, drag)
            )
        }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    // Shows the channel (its name, the category or group it is listed in); a click hands it on
    fun bind(channel: ChannelUiState) {
        draggingState.value = channel
        (view as OtherSourceCard).getBinding().titleText.text = channel.item.name
        (view as OtherSourceCard).getBinding().subtitleText.text = channel.kind.name
        view.setOnClickListener { onClick(channel) }
    }

    // The drag state is collected while the card is on screen
    fun onAttached(attached: Boolean) {
        // Detaching drops to CREATED rather than DESTROYED, since a registry cannot leave
        // DESTROYED and lifecycleScope would be cancelled, so a reattached card could not collect
        // again.
        lifecycleRegistry.currentState = if (attached) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
    }
}

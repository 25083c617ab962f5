package app.tv.ui

import android.content.res.ColorStateList
import androidx.leanback.widget.Presenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.internal.measurement.i2_2
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.flow.y0_2
import kotlinx.coroutines.flow.z0_2
import kotlinx.coroutines.launch
import app.program.ProgramUiState
import listeners.resolveColor
import ui.source.OtherSourceCard

class ChannelViewHolder(private val currentDraggingChannel: y0_2<ProgramUiState>,
                        private val onClick: (ProgramUiState) -> Unit,
                        view: OtherSourceCard) : Presenter.ViewHolder(view),
    LifecycleOwner {
    private val lifeCycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private val draggingState: z0_2<ProgramUiState?> = i2_2.c(null)
    private val focusTint: ColorStateList? = o2.a_2.c(view.context, R.color.white_when_focused)
    val surfaceInverseColor = resolveColor(view.context, R.attr.colorSurfaceInverse)

    init {
        val transform = DragTransform()
        val drag = kotlinx.coroutines.flow.i0_2(draggingState, currentDraggingChannel, transform)
        lifecycleScope.launch {
            this@ChannelViewHolder.repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                DragStateCollector(this@ChannelViewHolder, drag)
            )
        }
    }

    override val lifecycle: Lifecycle
        get() = lifeCycleRegistry
}

/*
 * Hosts Compose transport controls inside a classic view. Outside code writes stateIcon to choose
 * the play button drawable and calls updateLastInteraction to report user activity. Content
 * remembers one TransportBehavior, built on two interaction sources and a composition scope, and a
 * LaunchedEffect passes each reported interaction on to it.
 */
package com.solsanor.iptv.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.AbstractComposeView
import com.studioapp.nextv.ryzeenflix.R
import transport.TransportBehavior
import transport.TransportControls
import transport.TransportInteraction

class TransportIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    /**
     * Holds a drawable resource id, starting at R.drawable.ic_play; assigning a new id recomposes
     * TransportControls with that icon.
     */
    val stateIcon: MutableState<Int> = mutableStateOf(R.drawable.ic_play)
    private val lastInteractionTime = mutableStateOf<Long?>(null)


    /**
     * Does nothing in layout preview. Each call stores the current time, and that change of key
     * restarts the LaunchedEffect in Content.
     */
    fun updateLastInteraction() {
        if (isInEditMode) return
        lastInteractionTime.value = System.currentTimeMillis()
    }

    /**
     * The composition is not created automatically when the view is attached to a window.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean = false

    @Composable
    override fun Content() {
        if (isInEditMode) return

        val scope = rememberCoroutineScope()

        val playButtonInteractionSource = remember { MutableInteractionSource() }
        val previousButtonInteractionSource = remember { MutableInteractionSource() }

        val transport: TransportInteraction = remember {
            TransportBehavior(
                previousButtonInteractionSource,
                playButtonInteractionSource,
                scope
            )
        }

        // Runs onUserInteraction and then resets the value to null. The reset restarts the effect
        // with null, which does nothing, so the next stored timestamp again counts as a change.
        LaunchedEffect(lastInteractionTime.value) {
            if (lastInteractionTime.value != null) {
                transport.onUserInteraction()
                lastInteractionTime.value = null
            }
        }

        TransportControls(
            playButtonResId = stateIcon.value,
            transport = transport,
        )
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "com.solsanor.iptv.ui.views.TransportIndicatorView"
    }
}

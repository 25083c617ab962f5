/*
 * Builds a flat, focusable card with 4 dp corners that scales up when it is focused. It holds the
 * picker button layout, which is inflated into the card itself.
 */
package com.solsanor.iptv.ui

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.google.android.material.card.MaterialCardView
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.PickerButtonBinding

class PickerButton(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs, 0), Density by Density(context) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        // Blocking descendants keeps focus on the card, so the whole button scales as one.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_when_focused)

        cardElevation = 0f
        strokeWidth = 0

        radius = 4.dp.toPx()
    }

    /**
     * Kotlin runs initializers in declaration order, so this runs after the init block above,
     * which does not use binding.
     */
    val binding =
        PickerButtonBinding.inflate(LayoutInflater.from(getContext()), this, true)

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}

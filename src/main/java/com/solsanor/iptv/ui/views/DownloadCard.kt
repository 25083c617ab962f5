/*
 * Builds a rounded, focusable card whose background and label colours invert when it gains focus.
 * The label comes from the android:text XML attribute. Every colour is read once from theme
 * attributes at construction.
 */
package com.solsanor.iptv.ui.views

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.google.android.material.card.MaterialCardView
import com.studioapp.nextv.ryzeenflix.R
import com.studioapp.nextv.ryzeenflix.databinding.ViewProgressButtonBinding
import listeners.themeColor

class DownloadCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs, 0), Density by Density(context) {

    /**
     * This is declared before init so the binding already exists when init sets the label and its
     * colours.
     */
    val binding =
        ViewProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_when_focused)

        cardElevation = 0f
        strokeWidth = 0

        radius = 12.dp.toPx()

        // ColorStateList takes the first state set that matches, so a focused card gets the
        // inverse surface colour and any other card is transparent.
        val backgroundColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ),
            intArrayOf(
                context.themeColor(R.attr.colorSurfaceInverse),
                Color.Transparent.toArgb()
            )
        )

        // The label mirrors the background: on-inverse over the inverse surface when focused, and
        // the inverse surface colour on the transparent card otherwise.
        val textColorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ),
            intArrayOf(
                context.themeColor(R.attr.colorOnSurfaceInverse),
                context.themeColor(R.attr.colorSurfaceInverse)
            )
        )

        context.obtainStyledAttributes(attrs, R.styleable.DownloadCard, 0, 0)
            .apply {
                // When android:text is absent, getString returns null and the label stays empty.
                binding.text.text = getString(R.styleable.DownloadCard_android_text)

                recycle()
            }

        setCardBackgroundColor(backgroundColorStateList)
        binding.text.setTextColor(textColorStateList)
    }
}

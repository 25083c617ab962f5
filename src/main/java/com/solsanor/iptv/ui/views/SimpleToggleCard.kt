/*
 * Builds a focusable Material card around a switch-item layout, filling its icon and title from
 * the android:title and android:icon attributes of the TopAction styleable. Focus is kept on the
 * card, and the card's focused state picks the fill, icon backing and title colours from
 * theme-based state lists. The styling matches the action card, but only the title gets a text
 * colour here.
 */
package com.solsanor.iptv.ui.views

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.ui.unit.Density
import com.google.android.material.card.MaterialCardView
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.BaseSwitchItemBinding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import listeners.themeColor

class SimpleToggleCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr), Density by Density(context) {

    /**
     * Must stay above init: the layout is inflated and attached during property initialization,
     * which precedes the init block that reads its views.
     */
    val binding: BaseSwitchItemBinding = BaseSwitchItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        // Blocks focus on the inflated children, including any switch inside them, so the card
        // alone receives focus and supplies the focused state.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_when_focused)
        cardElevation = 0f
        strokeWidth = 0
        radius = 10f

        // The focused entry is listed first and wins when the card has focus; otherwise the
        // negated entry matches and the fill is transparent.
        val textCardColorStateList =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused),
                ),
                intArrayOf(
                    context.themeColor(R.attr.colorSurfaceInverse),
                    Color.Transparent.toArgb(),
                )
            )

        // Uses colorSurfaceVariant in both states, so the icon backing does not change with focus.
        val circleIconBackgroundColorStateList =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused),
                ),
                intArrayOf(
                    context.themeColor(R.attr.colorSurfaceVariant),
                    context.themeColor(R.attr.colorSurfaceVariant),
                )
            )

        // Chosen to contrast with the fill: colorOnSurfaceInverse on the focused inverse surface,
        // colorSurfaceInverse on the transparent card.
        val textColor =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused),
                ),
                intArrayOf(
                    context.themeColor(R.attr.colorOnSurfaceInverse),
                    context.themeColor(R.attr.colorSurfaceInverse),
                )
            )

        // With no XML attributes, both reads return null, leaving the title empty and the icon
        // cleared.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TopAction, 0, 0)
        val title = a.getString(R.styleable.TopAction_android_title)
        val icon = a.getDrawable(R.styleable.TopAction_android_icon)

        binding.itemIcon.setImageDrawable(icon)
        binding.actionTitle.text = title

        // Released after the title and icon are read; any later access to the TypedArray is
        // invalid.
        a.recycle()

        setCardBackgroundColor(textCardColorStateList)
        binding.itemIcon.backgroundTintList = circleIconBackgroundColorStateList
        // Only the title receives the focus-aware colour.
        binding.actionTitle.setTextColor(textColor)
    }
}

/*
 * Builds a focusable card for another source, with its title, subtitle and bottom bar inflated
 * inside it. The init block fixes the card's shape and focus behaviour, then sets colour state
 * lists keyed on the focused state so that background and text swap as focus moves.
 * CardFocusListener handles later focus changes and is also run once at construction. Callers fill
 * the content through getBinding.
 */
package ui.source

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import com.solsanor.iptv.databinding.ViewOtherSourceCardBinding
import com.google.android.material.card.MaterialCardView
import com.studioapp.nextv.ryzeenflix.R
import listeners.ThemeAttributes
import ui.epg.CardFocusListener

/**
 * Delegating Density lets code inside the card convert dp and sp with the context's display
 * metrics.
 */
class OtherSourceCard(context: Context) : MaterialCardView(context, null, 0), Density by Density(context) {
    /**
     * Attaching to this card makes the layout's views its children.
     */
    private val binding: ViewOtherSourceCardBinding =
        ViewOtherSourceCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        radius = 10f
        isFocusable = true
        isFocusableInTouchMode = true

        // The card takes focus instead of its children, so state_focused lands on the card, whose
        // background and scale animator react to it.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_when_focused)

        cardElevation = 0f
        strokeWidth = 0

        // Focused cards get the inverse surface colour; unfocused ones are transparent.
        val cardBgColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ),
            intArrayOf(
                ThemeAttributes.resolveColor(context, R.attr.colorSurfaceInverse),
                Color.Transparent.toArgb(),
            ),
        )
        // The same colour is used in both states, so the bottom bar does not change with focus.
        val bottomBarBgColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ),
            intArrayOf(
                ThemeAttributes.resolveColor(context, R.attr.colorSurfaceVariant),
                ThemeAttributes.resolveColor(context, R.attr.colorSurfaceVariant),
            ),

            )
        // Focused text uses colorOnSurfaceInverse to contrast with the inverse card background;
        // unfocused text uses colorSurfaceInverse.
        val textColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            ),
            intArrayOf(
                ThemeAttributes.resolveColor(context, R.attr.colorOnSurfaceInverse),
                ThemeAttributes.resolveColor(context, R.attr.colorSurfaceInverse),
            ),
        )
        setCardBackgroundColor(cardBgColor)
        binding.bottomBar.backgroundTintList = bottomBarBgColor
        binding.titleText.setTextColor(textColor)
        binding.subtitleText.setTextColor(textColor)

        binding.titleText.setSingleLine()

        onFocusChangeListener = CardFocusListener(3, this)
        // Apply the current focus state right away
        onFocusChangeListener?.onFocusChange(this, hasFocus())
    }

    /**
     * Gives callers the inflated views so they can set the title and subtitle.
     */
    fun getBinding(): ViewOtherSourceCardBinding = binding
}

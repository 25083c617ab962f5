/*
 * Shows a focusable icon action whose title, read from the VodPlayerAction styleable, is visible
 * only while the view has focus.
 */
package com.solsanor.iptv.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.unit.Density
import com.studioapp.nextv.ryzeenflix.R
import databinding.IconLiveTvActionBinding

/**
 * Only this two-argument constructor exists, and it matches the signature used when inflating from
 * XML.
 */
class VodPlayerAction(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0), Density by Density(context) {

    val binding: IconLiveTvActionBinding =
        IconLiveTvActionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Lets children draw outside this frame's bounds.
        clipChildren = false
        isFocusable = true
        isFocusableInTouchMode = true
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        val a = context.obtainStyledAttributes(attrs, R.styleable.VodPlayerAction, 0, 0)
        val title = a.getString(R.styleable.VodPlayerAction_android_title)
        val icon = a.getDrawable(R.styleable.VodPlayerAction_android_src)

        binding.itemIcon.setImageDrawable(icon)
        binding.text.text = title

        a.recycle()
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // INVISIBLE keeps the label's space, so the layout does not shift when focus moves.
        // Visibility is set before super runs, which notifies focus listeners.
        binding.text.visibility = if (gainFocus) VISIBLE else INVISIBLE
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}

/*
 * Draws the text with a translucent outline around its glyphs. onLayout turns the text into a
 * glyph path, and onDraw strokes that path after the normal text is drawn. Until the first layout
 * the path is empty and nothing is stroked.
 */
package com.solsanor.iptv.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.studioapp.nextv.ryzeenflix.R
import listeners.themeColor

class OutlineTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val strokePaint: Paint = Paint()
    private val outlinePath: Path = Path()

    init {
        // The stroke is centred on the glyph edges, and onDraw clips away the inner half, so about
        // 4 px of the 8 px shows outside the letters.
        strokePaint.strokeWidth = 8f
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color(getContext().themeColor(R.attr.colorOnSurface)).copy(alpha = .5f).toArgb()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()

        // Both branches cut the glyph shapes out of the clip. clipOutPath exists only from API 26,
        // so older versions use the DIFFERENCE op instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            canvas.clipPath(outlinePath, Region.Op.DIFFERENCE)
        } else {
            canvas.clipOutPath(outlinePath)
        }

        canvas.drawPath(outlinePath, strokePaint)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val boxX = layout.getLineLeft(0) + paddingLeft
        val boxY = (layout.getLineBaseline(0) + paddingTop).toFloat()
        // The whole string goes into one path, placed at the first line's left edge and baseline
        // and shifted by the padding.
        paint.getTextPath(text.toString(), 0, text.length, boxX, boxY, outlinePath)
    }
}

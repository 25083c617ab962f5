/*
 * Draws a horizontal time bar with a track filled to a 0..1 progress, a marker at that point and a
 * time label. Callers feed the position into externalValue. D-pad left and right move userValue
 * and switch on interacting mode, in which the bar shows userValue instead. Enter commits the
 * value through onValueChanged. Each change goes through invalidate, which rebuilds a DrawData
 * snapshot and redraws only when it differs.
 */
package com.solsanor.iptv.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_NUMPAD_ENTER
import android.view.View
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.studioapp.nextv.ryzeenflix.R
import text.TimeFormats
import kotlin.math.roundToInt
import kotlinx.datetime.Instant
import listeners.themeColor

class LiveTvSlider(context: Context, attrs: AttributeSet?) :
    View(context, attrs), Density by Density(context) {
    private val backgroundPaint: Paint
    private val progressPaint: Paint
    private val textPaint: Paint
    private val borderPaint: Paint

    /**
     * The track spans 4 dp to 16 dp from the top of the view, and onMeasure makes the view 20 dp
     * tall.
     */
    private val trackTop = 4.dp.toPx()
    private val trackHeight = 12.dp.toPx()


    /**
     * The value is clamped to 0..1. While the user is not interacting, userValue follows it, so
     * seeking starts from the current position.
     */
    var externalValue = 0f
        set(value) {
            if (field == value) return
            field = value.coerceIn(0f..1f)
            invalidate()

            if (!interacting) userValue = value
        }

    var userValue = 0f
        set(value) {
            if (field == value) return
            field = value.coerceIn(0f..1f)
            invalidate()
        }

    /**
     * Setting either date does not redraw; the label uses the new range at the next invalidate.
     */
    @JvmField
    var startDate: Instant? = null

    @JvmField
    var endDate: Instant? = null

    /**
     * When true the bar shows userValue. Left and right presses set it, and only focus loss clears
     * it.
     */
    private var interacting = false
        set(value) {
            if (field == value) return
            field = value

            invalidate()
        }

    private var focusedInternal = false
        set(value) {
            if (field == value) return
            field = value
        }

    var lastKey: KeyEvent? = null
    var keyCount = 0

    @JvmField
    var onValueChanged: (Float) -> Unit = {}

    @JvmField
    var onRightEdge: () -> Unit = {}

    @JvmField
    var onLeftEdge: () -> Unit = {}

    @JvmField
    var onUpKey: () -> Unit = {}

    init {
        backgroundPaint = Paint().apply {
            color = context.themeColor(R.attr.colorSurface)
        }

        progressPaint = Paint().apply {
            color = context.themeColor(R.attr.colorOnSurface)
        }

        textPaint = Paint().apply {
            color = context.themeColor(R.attr.colorOnSurface)
            textSize = 12.sp.toPx()
        }

        borderPaint = Paint().apply {
            color = context.themeColor(R.attr.colorOnSurface)
            alpha = 204f.roundToInt()
            style = Paint.Style.STROKE
            strokeWidth = 1.5.dp.toPx()
        }
    }

    private var drawData = DrawData("", false, 0f, 0f)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val previousKeyEvent = lastKey
        lastKey = event

        // Counts consecutive left/right presses to speed up seeking
        keyCount = if (previousKeyEvent?.keyCode == KEYCODE_DPAD_LEFT ||
            previousKeyEvent?.keyCode == KEYCODE_DPAD_RIGHT
        ) {
            // A run counts only if the previous event was also a left or right down, so any
            // release resets the count to 0.
            if (previousKeyEvent?.action == KeyEvent.ACTION_DOWN && event.action == KeyEvent.ACTION_DOWN) keyCount + 1
            else 0
        } else 0

        // The first matching range wins: 0–25 gives 1, 26–100 gives 2, 101–200 gives 3, 201–300
        // gives 4, and higher counts give 5. At a count of 150, each step is 3 × 0.0075 = 0.0225.
        val speedMultiplier = when (keyCount) {
            in (0..25) -> 1

            in (25..100) -> 2
            in (100..200) -> 3
            in (200..300) -> 4

            in (200..Int.MAX_VALUE) -> 5

            else -> 1
        }

        return when (event.keyCode) {
            KEYCODE_DPAD_RIGHT -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    interacting = true

                    val newValue =
                        (userValue + (speedMultiplier * 0.0075f)).takeIf { it <= 1 } ?: 1f

                    // A step reaching 1 fires onRightEdge and leaves userValue unchanged. For
                    // example, 0.995 + 0.0075 = 1.0025, which is clamped to 1 and fires the edge.
                    if (newValue >= 1) onRightEdge() else userValue = newValue
                }

                true
            }

            KEYCODE_DPAD_LEFT -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    interacting = true

                    val newValue =
                        (userValue - (speedMultiplier * 0.0075f)).takeIf { it >= 0 } ?: 0f

                    // The left key works the same way: reaching 0 fires onLeftEdge instead of
                    // moving.
                    if (newValue <= 0) onLeftEdge() else userValue = newValue
                }

                true
            }

            KEYCODE_DPAD_CENTER, KEYCODE_NUMPAD_ENTER,
            KEYCODE_ENTER -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    onValueChanged(userValue)
                }

                true
            }

            KEYCODE_DPAD_UP -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    onUpKey()
                }

                true
            }

            else -> super.dispatchKeyEvent(event)
        }
    }

    override fun invalidate() {
        val previousDrawData = drawData.copy()

        val start = startDate
        val end = endDate
        val progress = if (interacting) userValue else externalValue
        // The label time is the start plus the absolute range scaled by progress, so a 60-minute
        // range at 0.25 gives start + 15 min. Without both dates the label is empty.
        val timeText =
            if (start != null && end != null) TimeFormats.formatTime(
                start + (end - start).absoluteValue * progress.toDouble()
            ) else ""

        drawData = DrawData(
            timeText, focusedInternal, progress, textPaint.measureText(timeText)
        )

        // Equal snapshots skip the redraw, for example when externalValue changes while the bar is
        // showing userValue.
        if (drawData == previousDrawData) return

        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val totalWidth = (right - left).toFloat()

        // The label's right edge sits at the progress point, and its baseline is 12 px above the
        // view's top edge, outside its own bounds.
        canvas.drawText(
            drawData.floatingText,
            drawData.progress * totalWidth - drawData.textWidth,
            -12f,
            textPaint
        )

        canvas.drawRoundRect(
            0f, trackTop, totalWidth, trackTop + trackHeight, 4f, 4f, backgroundPaint
        )

        canvas.drawRoundRect(
            0f,
            trackTop,
            totalWidth * drawData.progress,
            trackTop + trackHeight,
            4f,
            4f,
            progressPaint
        )

        canvas.drawRoundRect(
            0f, trackTop, totalWidth, trackTop + trackHeight, 4f, 4f, borderPaint
        )

        // The marker is about 6 px wide at the progress point. When focused it extends one more
        // trackTop, reaching the full 20 dp height.
        canvas.drawRect(
            totalWidth * drawData.progress - 1,
            0f,
            totalWidth * drawData.progress + 5f,
            trackTop * (if (drawData.zoomFloatingText) 2 else 1) + trackHeight,
            progressPaint
        )
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        focusedInternal = gainFocus

        // Losing focus returns the display to externalValue; userValue catches up at the next
        // externalValue change.
        if (!gainFocus) interacting = false
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width keeps the offered size but is made exact; the height is always 8 dp plus the
        // 12 dp track.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                8.dp.roundToPx() + trackHeight.roundToInt(), MeasureSpec.EXACTLY
            )
        )
    }

    data class DrawData(
        val floatingText: String,
        val zoomFloatingText: Boolean,
        val progress: Float,
        val textWidth: Float
    )
}

/*
 * A horizontal seek bar for a video player that draws a rounded track, a filled portion, a thumb
 * and an elapsed-time label, and is driven by the D-pad. The playback position arrives through
 * externalValue, while userValue holds the position the user is choosing; both are fractions from
 * 0 to 1. Left and right key presses move userValue and report each step through onValueChange.
 * Releasing the key, or pressing center or enter, hands the chosen value to onSeek. Focus and
 * interaction flags decide which of the two values is drawn, and each change goes through
 * updateDisplay, which rebuilds the label and invalidates the view.
 */
package com.solsanor.iptv.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solsanor.iptv.utils.isActionDown
import com.studioapp.nextv.ryzeenflix.R
import listeners.themeColor
import kotlin.math.roundToInt
import kotlin.time.Duration

class VodPlayerSlider(context: Context, attrs: AttributeSet?): View(context, attrs, 0, 0),
    Density by Density(context) {
    var onValueChange: (Float) -> Unit = { }
    var onSeek: (Float) -> Unit = { }
    var onEnter: () -> Unit = { }
    var duration: Duration? = null
    /**
     * Set by the player. While the slider is unfocused, userValue follows it too, so moving focus
     * onto the slider starts the selection from the current playback position.
     */
    var externalValue: Float = 0f
        set(value) {
            if(!focused){
                userValue = value
            }
            field = value.coerceIn(0f..1f)
            updateDisplay()
        }
    /**
     * Always stored clamped to 0..1. onValueChange receives the clamped value before the field is
     * written, so a listener that reads userValue during the callback still sees the previous
     * value.
     */
    var userValue: Float = 0f
        set(value) {
            val newValue = value.coerceIn(0f..1f)
            onValueChange(newValue)
            field = newValue
            updateDisplay()
        }
    private val label = SliderLabel()

    private val backgroundPaint = Paint().apply {
        color = context.themeColor(R.attr.colorSurface)
    }
    private val fillPaint = Paint().apply {
        color = context.themeColor(R.attr.colorOnSurface)
    }
    private val textPaint = Paint().apply {
        color = context.themeColor(R.attr.colorOnSurface)
        textSize = 12.sp.toPx()
    }
    private val borderPaint = Paint().apply {
        color = context.themeColor(R.attr.colorOnSurface)
        alpha = 204
        style = Paint.Style.STROKE
        strokeWidth = 1.5f.dp.toPx()
    }

    private val trackTop = 4f.dp.toPx()
    private val trackHeight = 12f.dp.toPx()

    /**
     * Width is taken as offered, and height is fixed to the track height plus 8 dp whatever the
     * parent allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(trackHeight.roundToInt() + 8.dp.roundToPx(), MeasureSpec.EXACTLY)
        super.onMeasure(width, height)
    }

    fun updateDisplay() {
        textPaint.textSize = if(focused) 16.sp.toPx() else 12.sp.toPx()
        textPaint.setShadowLayer(if(focused) 30f else 0f, 0f, 0f, Color.WHITE)
        textPaint.typeface = if(focused) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
        // While interacting, the label and fill show the user's pending position; otherwise they
        // show the playback position.
        label.value = if (interacting) userValue else externalValue
        duration?.apply {
            val fraction = (if (interacting) userValue else externalValue).let { if (it.isNaN()) 0f else it }
            if (this == Duration.ZERO) {
                label.width = textPaint.measureText("00:00")
                label.text = "00:00"
            } else {
                // Example: a 90-minute duration at fraction 0.5 gives 2700 whole seconds, which
                // formatElapsedTime renders as "45:00".
                val totalSeconds = (this * fraction.toDouble()).inWholeSeconds
                val string = DateUtils.formatElapsedTime(totalSeconds)
                label.width = textPaint.measureText(string)
                label.text = string
            }
        } ?: run {
            label.text = ""
        }
        invalidate()
    }

    private var interacting = false
    private var focused = false

    /**
     * On the switch into interaction, the pending value is reset to the playback position, so each
     * new seek starts from where playback is.
     */
    fun setInteracting(value: Boolean) {
        if(!interacting && value){
            userValue = externalValue
        }
        interacting = value
        updateDisplay()
    }

    private fun setFocusedInternal(value: Boolean){
        if(!focused && value){
            userValue = externalValue
        }
        focused = value
        updateDisplay()
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setFocusedInternal(gainFocus)
        // Losing focus also ends any interaction, so the label falls back to the playback
        // position.
        if(!gainFocus) { setInteracting(false) }
    }

    var lastKey: KeyEvent? = null
    var keyCount = 0
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The local lastKey now holds the previous event, while the field records the current one.
        val lastKey = lastKey.also { lastKey = event }
        val left = lastKey?.keyCode == KeyEvent.KEYCODE_DPAD_LEFT
        val right = lastKey?.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
        val hasKey = left || right
        // The counter grows only while a key-down event follows a left or right key-down, as
        // happens when a held key repeats. Any release or other key resets it to 0.
        keyCount = if(hasKey && lastKey != null && lastKey.isActionDown() && event.isActionDown()) keyCount + 1 else 0
        // Holding a left/right key longer makes each step larger
        val multiplier = when(keyCount){
            in 0..25 -> {
                // The ranges overlap and when takes the first match: 0–25 gives 1, 26–100 gives 2,
                // 101–200 gives 3, 201–300 gives 4, and above 300 gives 5.
                1
            }
            in 25..100 ->{
                2
            }
            in 100..200 ->{
                3
            }
            in 200..300 ->{
                4
            }
            in 200..Int.MAX_VALUE -> {
                5
            }
            else -> {
                1
            }
        }.toFloat()
        when(event.keyCode){
            KeyEvent.KEYCODE_DPAD_UP -> {
                // Acts on release, and consumes both the down and the up event so this key never
                // reaches the default handling.
                if(!event.isActionDown()) {
                    onEnter()
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                setInteracting(true)
                // Each step moves 0.0075 of the full range times the multiplier, for example 0.015
                // once a held key has repeated past 25 events. Key-down moves the pending value,
                // and the release commits it through onSeek.
                val newValue = (userValue - 0.0075f * multiplier).coerceAtLeast(0f)
                if(event.isActionDown())
                    userValue = newValue
                else
                    onSeek(userValue)
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                setInteracting(true)
                val newValue = (userValue + 0.0075f * multiplier).coerceAtMost(1f)
                if(event.isActionDown())
                    userValue = newValue
                else
                    onSeek(userValue)
                return true
            }
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                // Only the down event commits and ends interaction; the up event is still
                // consumed.
                if(event.isActionDown()) {
                    onSeek(userValue)
                    setInteracting(false)
                }
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = this.width.toFloat()
        // The label's right edge sits at the thumb position, and its baseline is at y = -12 px,
        // above the view's own top edge.
        canvas.drawText(label.text, (label.value * width) - label.width, -12f, textPaint)
        val top = trackTop
        val bottom = trackTop + trackHeight
        val radius = 4f
        // Drawn in order: the full background, then the filled part up to the current fraction,
        // then the outline on top.
        canvas.drawRoundRect(0f, top, width, bottom, radius, radius, backgroundPaint)
        canvas.drawRoundRect(0f, top, width * label.value, bottom, radius, radius, fillPaint)
        canvas.drawRoundRect(0f, top, width, bottom, radius, radius, borderPaint)
        // The thumb is a 6 px wide bar that starts 1 px left of the position and spans from the
        // view's top to the bottom of the track.
        val thumbLeft = (label.value * width) - 1
        val thumbRight = (label.value * width) + 4 + 1
        canvas.drawRect(thumbLeft, 0f, thumbRight, bottom, fillPaint)
    }

    class SliderLabel {
        var value: Float = 0f
        var width: Float = 0f
        var text: String = ""
    }
}

package player

import android.os.Build
import android.view.Display
import android.view.Window
import domain.DisplayModeInfo
import kotlin.math.abs

// The display mode in use when the app started, restored after a frame-rate switch
object DisplayModeController {
    var originalModeId: Int? = null

    // Puts the window on the app's chosen display mode, or back on the original one when none is chosen
    fun restore(window: Window, mode: DisplayModeInfo?) {
        window.attributes = window.attributes.apply { preferredDisplayModeId = mode?.modeId ?: originalModeId ?: 0 }
    }

    // Puts the window on the display's mode of that refresh rate, of that size if given (else of the current one);
    // the mode it moved to, null when the display has none or the window is on it already
    fun match(window: Window, refreshRate: Float, width: Int?, height: Int?): Display.Mode? {
        if (Build.VERSION.SDK_INT < 23) return null
        val display = window.windowManager.defaultDisplay
        val modes = display.supportedModes.filter { abs(it.refreshRate - refreshRate) < 0.05f }
        fun Display.Mode.sized(w: Int, h: Int) = physicalWidth == w && physicalHeight == h
        val mode = (width?.let { w -> modes.firstOrNull { it.sized(w, height!!) } }
            ?: modes.firstOrNull { it.sized(display.mode.physicalWidth, display.mode.physicalHeight) })
            ?.takeIf { it.modeId != window.attributes.preferredDisplayModeId } ?: return null
        window.attributes = window.attributes.apply { preferredDisplayModeId = mode.modeId }
        return mode
    }
}

package player

import android.view.Window
import domain.DisplayModeInfo

// The display mode in use when the app started, restored after a frame-rate switch
object DisplayModeController {
    var originalModeId: Int? = null

    // Puts the window on the app's chosen display mode, or back on the original one when none is chosen
    fun restore(window: Window, mode: DisplayModeInfo?) {
        window.attributes = window.attributes.apply { preferredDisplayModeId = mode?.modeId ?: originalModeId ?: 0 }
    }
}

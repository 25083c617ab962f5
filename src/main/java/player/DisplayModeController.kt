package player

// The display mode in use when the app started, restored after a frame-rate switch
object DisplayModeController {
    var originalModeId: Int? = null
}

package player

import android.content.DialogInterface

// Ends the playback of the player whose source the dialog refused, once the dialog is dismissed
class PlaybackDismissListener(private val controller: ExoPlayerController) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        controller.player.stop()
    }
}

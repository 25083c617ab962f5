/*
 * Shows, when invoked as a suspending callback, an information alert whose only button is OK,
 * built from the controller's context.
 */
package player

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R

class SetSourceContinuation(private val controller: ExoPlayerController) : suspend () -> Unit {
    override suspend fun invoke() {
        val dialog = MaterialAlertDialogBuilder(controller.context).apply {
            setMessage(R.string.delete_playlist)
            setTitle(R.string.information)
            setMessage("This device is not allowed to use ViewBox+, visit manage.example to manage your devices")
        }.setPositiveButton(android.R.string.ok, null).create()
        // OK has no click handler of its own, so it only dismisses, and every way of closing the
        // alert reaches this listener.
        dialog.setOnDismissListener(PlaybackDismissListener(controller))
        dialog.show()
    }
}

/*
 * Shows a dialog for a failure, naming the wrapped error's message or, when it has none, its
 * class's simple name, with one button that only closes it.
 */
package player

import android.app.Activity
import app.vod.details.ShowError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R

// The alerts of the player screens
object Alerts {
    fun show(activity: Activity, error: ShowError) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.information)
            .setMessage(activity.getString(R.string.an_error_occured, error.error.message ?: error.error::class.java.simpleName))
            .setPositiveButton(R.string.got_it) { _, _ -> }
            .show()
    }
}

/*
 * Fills the download screen's info dialog with a login error message and shows it.
 */
package app.download.ui

import com.studioapp.nextv.ryzeenflix.R

/**
 * Shows the fragment's info dialog with a login error message.
 */
class LoginErrorDialogJob(
    val fragment: DownloadFragment,
    val error: Throwable
) : suspend () -> Unit {

    override suspend fun invoke() {
        val dialog = fragment.infoDialog
        // The format argument for R.string.an_error_occured is the fixed sentence produced by the
        // let block.
        dialog.setMessage(
            fragment.getString(
                R.string.an_error_occured,
                error.message.let { "There has been an error. Please check your login details." }
                    ?: error.javaClass.simpleName
            )
        )
        fragment.infoDialog.show()
    }
}

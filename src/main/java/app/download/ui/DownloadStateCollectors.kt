package app.download.ui

import com.solsanor.iptv.utils.main

/**
 * Shows a download's error in the login error dialog.
 */
class ErrorStateCollector(val fragment: DownloadFragment) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) = main(LoginErrorDialogJob(fragment, error))
}

/**
 * Disables the start button while the download runs.
 */
class DownloadingStateCollector(val fragment: DownloadFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(downloading: Boolean) = main {
        // Does nothing while the fragment's binding is null; the state is not kept for later.
        fragment.binding?.bottomAction?.isEnabled = !downloading
    }
}

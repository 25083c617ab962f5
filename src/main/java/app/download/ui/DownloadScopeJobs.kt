/*
 * Mirrors four setup flags onto the check boxes of four cards of the download screen.
 * DownloadScopeJob collects its flag and, through main, sets the card's check state, looking the
 * card up in the fragment's binding at each value. Each subclass pairs one SetupViewModel flag
 * with one card.
 */
package app.download.ui

import com.solsanor.iptv.scenes.create_profile.SetupViewModel
import com.solsanor.iptv.ui.views.DownloadCard
import com.solsanor.iptv.utils.main
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Keeps a content card of the download screen checked as its flag of the setup is.
 */
abstract class DownloadScopeJob(
    val flag: StateFlow<Boolean>,
    val card: (DownloadFragment) -> DownloadCard?,
    val fragment: DownloadFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Doesn't return on its own, because collecting a StateFlow only ends when the calling
     * coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops a pending update once a newer value arrives, so the card ends on the
        // latest flag; a null binding or card skips that update.
        flag.collectLatest { checked ->
            main { card(fragment)?.binding?.check?.isChecked = checked }
        }
    }
}

class LiveTvCardJob(model: SetupViewModel, fragment: DownloadFragment) :
    DownloadScopeJob(model.liveTvFlag, { it.binding?.cardDownloadSelected }, fragment)

class MoviesCardJob(model: SetupViewModel, fragment: DownloadFragment) :
    DownloadScopeJob(model.moviesFlag, { it.binding?.cardDownloadRunning }, fragment)

class SeriesCardJob(model: SetupViewModel, fragment: DownloadFragment) :
    DownloadScopeJob(model.seriesFlag, { it.binding?.cardDownloadDone }, fragment)

class EpgCardJob(model: SetupViewModel, fragment: DownloadFragment) :
    DownloadScopeJob(model.epgFlag, { it.binding?.cardDownloadFailed }, fragment)

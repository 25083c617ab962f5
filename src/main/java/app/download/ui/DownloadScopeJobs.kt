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

    override suspend fun invoke(scope: CoroutineScope) {
        flag.collectLatest { checked ->
            main { card(fragment)?.binding?.check?.isChecked = checked }
        }
    }
}

class DownloadScopeJobOne(model: SetupViewModel, fragment: DownloadFragment) :
    DownloadScopeJob(model.isSelectedFlag, { it.binding?.cardDownloadSelected }, fragment)

class DownloadScopeJobTwo(model: SetupViewModel, fragment: DownloadFragment) :
    DownloadScopeJob(model.isDownloadingFlag, { it.binding?.cardDownloadRunning }, fragment)

class DownloadScopeJobThree(model: SetupViewModel, fragment: DownloadFragment) :
    DownloadScopeJob(model.errorFlag, { it.binding?.cardDownloadDone }, fragment)

class DownloadScopeJobFour(model: SetupViewModel, fragment: DownloadFragment) :
    DownloadScopeJob(model.cancelFlag, { it.binding?.cardDownloadFailed }, fragment)

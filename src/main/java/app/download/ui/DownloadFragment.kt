/*
 * Drives a download setup screen whose four checkable cards mirror the live TV, movies, series and
 * EPG flags of a SetupViewModel. beginDownload runs viewModel.download and publishes progress
 * through isDownloading and failures through errorState. launchRestartableJobs observes both flows
 * on Dispatchers.Default, next to four per-card jobs. Click handling is delegated to listener
 * objects that receive this fragment.
 */
package app.download.ui

import androidx.fragment.app.createViewModelLazy
import com.solsanor.iptv.scenes.create_profile.SetupViewModel
import com.solsanor.iptv.scenes.create_profile.fragments.ShowFiltersJob
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.main
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R
import databinding.FragmentDownloadBinding
import dialogs.DialogDismissListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class DownloadFragment : BaseBindingFragment<FragmentDownloadBinding>(FragmentDownloadBinding::inflate) {

    val viewModel: SetupViewModel by createViewModelLazy(
        SetupViewModel::class,
        ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(this),
        extrasProducer = ViewModelCreationExtras(this)
    )

    /**
     * True only while beginDownload runs; ViewClickListener kind 0 reads it to ignore card toggles
     * during a download.
     */
    val isDownloading = MutableStateFlow(false)
    private val errorState = MutableStateFlow<Throwable?>(null)
    /**
     * Built on first access through requireContext, so it must first be touched while attached;
     * the empty message gives the dialog a message area that LoginErrorDialogJob later fills with
     * setMessage.
     */
    val infoDialog by lazy {
        MaterialAlertDialogBuilder(requireContext(), 0).apply {
            setTitle(R.string.information)
            setMessage("")
            setPositiveButton(R.string.got_it) { _, _ -> }
            setOnDismissListener(DialogDismissListener(1, this@DownloadFragment))
        }.create()
    }
    private val cloudSyncDialog by lazy {
        MaterialAlertDialogBuilder(requireContext(), 0).apply {
            setTitle(R.string.information)
            setMessage(R.string.dialog_proposal_cloud_sync_message)
            setPositiveButton(R.string.yes, SyncDialogClickListener(0, this@DownloadFragment))
            setNegativeButton(R.string.no, SyncDeclineListener(this@DownloadFragment))
        }.create()
    }

    /**
     * Every collector and job runs in the given scope, so cancelling it stops them all;
     * collectLatest cancels handling of an older value when a newer one arrives.
     */
    override fun launchRestartableJobs(scope: CoroutineScope) {
        val model = viewModel
        val dispatcher = Dispatchers.Default
        scope.launch(dispatcher) {
            errorState.filterNotNull().collectLatest(ErrorStateCollector(this@DownloadFragment))
        }
        scope.launch(dispatcher, block = LiveTvCardJob(model, this))
        scope.launch(dispatcher, block = MoviesCardJob(model, this))
        scope.launch(dispatcher, block = SeriesCardJob(model, this))
        scope.launch(dispatcher, block = EpgCardJob(model, this))
        scope.launch(dispatcher) {
            isDownloading.collectLatest(DownloadingStateCollector(this@DownloadFragment))
        }
    }

    suspend fun beginDownload(force: Boolean) {
        try {
            isDownloading.value = true
            // Clearing first makes a later failure a new value the error collector sees, even for
            // the same exception instance; filterNotNull drops the null.
            errorState.value = null
            val result = viewModel.download(force)
            main(ShowFiltersJob(result, this))
        } catch (e: Throwable) {
            errorState.value = e
        } finally {
            // Runs after success and failure alike, so the downloading state is false once this
            // call ends.
            isDownloading.value = false
        }
    }

    override fun FragmentDownloadBinding.setupViews() {
        cardDownloadSelected.binding
            .check.isChecked = viewModel.liveTvFlag.value
        cardDownloadRunning.binding
            .check.isChecked = viewModel.moviesFlag.value
        cardDownloadDone.binding
            .check.isChecked = viewModel.seriesFlag.value
        cardDownloadFailed.binding
            .check.isChecked = viewModel.epgFlag.value
        // Only the movies card goes through ViewClickListener kind 0; the other cards and the
        // bottom action pass their own codes to DownloadClickListener.
        cardDownloadSelected.setOnClickListener(DownloadClickListener(this@DownloadFragment, 0))
        cardDownloadRunning.setOnClickListener(ViewClickListener(0, this@DownloadFragment))
        cardDownloadDone.setOnClickListener(DownloadClickListener(this@DownloadFragment, 3))
        cardDownloadFailed.setOnClickListener(DownloadClickListener(this@DownloadFragment, 4))
        bottomAction.setOnClickListener(DownloadClickListener(this@DownloadFragment, 1))
    }
}

package app.download.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The download screen's clicks: [kind] 1 starts the download; the others toggle what it loads
 * (0 live TV, 3 series, 4 EPG; ViewClickListener 0 the movies), unless it is running.
 */
class DownloadClickListener(val fragment: DownloadFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val model = fragment.viewModel
        if (kind == 1) {
            // Starting does not check isDownloading; only the toggles below are blocked while
            // running.
            fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.beginDownload(false) }
            return
        }
        if (fragment.isDownloading.value) return
        // Any kind other than 0, 1 and 3 toggles the EPG flag.
        val flag = when (kind) {
            0 -> model.liveTvFlag
            3 -> model.seriesFlag
            else -> model.epgFlag
        }
        flag.value = !flag.value
    }
}

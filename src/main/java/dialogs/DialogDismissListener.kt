package dialogs

import android.content.DialogInterface
import app.download.ui.DownloadFragment

/**
 * Dismissal of a screen's dialog; [kind] 1: the download screen's info dialog gives the focus back to its start button.
 */
class DialogDismissListener(val kind: Int, val target: Any) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            1 -> (target as DownloadFragment).binding?.bottomAction?.requestFocus()
        }
    }
}

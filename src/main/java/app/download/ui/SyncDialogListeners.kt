package app.download.ui

import android.content.DialogInterface

// The answers to the cloud sync proposal; cloud sync itself is behind the sign-in, which is not here, so both close it

class SyncDialogClickListener(val kind: Int, val fragment: DownloadFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

class SyncDeclineListener(val fragment: DownloadFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

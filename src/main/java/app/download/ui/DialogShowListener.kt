package app.download.ui

import android.content.DialogInterface
import com.solsanor.iptv.scenes.create_profile.fragments.QrCodeFragment

// Once the disclaimer has shown, it is not shown again
class DialogShowListener(val fragment: QrCodeFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        fragment.viewModel.disclaimerShown = true
    }
}

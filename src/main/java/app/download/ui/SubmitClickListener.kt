package app.download.ui

import android.view.View
import com.solsanor.iptv.scenes.create_profile.fragments.ProcessingDataLabel
import com.solsanor.iptv.scenes.create_profile.fragments.QrCodeFragment

/**
 * Submit buttons of the setup screens; [kind] selects the screen's action on [target].
 */
class SubmitClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The QR code screen: the account the pairing handed over goes on to the download screen
            2 -> {
                target as QrCodeFragment
                target.binding?.label?.text = ProcessingDataLabel(target)()
                target.parentFragmentManager.beginTransaction()
                    .replace(target.id, DownloadFragment())
                    .commit()
            }
        }
    }
}

package app.download.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.scenes.create_profile.fragments.ProcessingDataLabel
import com.solsanor.iptv.scenes.create_profile.fragments.QrCodeFragment
import com.studioapp.nextv.ryzeenflix.R
import dialogs.AlertDialogBuilder
import kotlinx.coroutines.launch
import navigation.NavRoute

/**
 * Submit buttons of the setup screens; [kind] selects the screen's action on [target].
 */
class SubmitClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The QR code screen: adds the playlist of the account the pairing handed over, then goes Home
            2 -> {
                target as QrCodeFragment
                target.binding?.label?.text = ProcessingDataLabel(target)()
                view.isEnabled = false
                target.viewLifecycleOwner.lifecycleScope.launch {
                    runCatching { target.viewModel.download(true) }
                        .onSuccess {
                            val controller = target.findNavController()
                            controller.navigate(NavRoute.Home.route) { popUpTo(controller.graph.id) { inclusive = true } }
                        }
                        .onFailure { error ->
                            view.isEnabled = true
                            AlertDialogBuilder(target.requireContext())
                                .setMessage(target.getString(R.string.an_error_occured, error.message))
                                .setPositiveButton(R.string.ok, null)
                                .show()
                        }
                }
            }
        }
    }
}

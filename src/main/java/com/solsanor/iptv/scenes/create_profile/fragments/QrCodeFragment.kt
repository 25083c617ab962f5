/*
 * Pairs a TV with an account by showing a short random code, a WebView page and a URL, then
 * collecting DeviceInitResolver updates for that code on an IO coroutine. The code is fixed when
 * the fragment instance is built, so qrUrl and the resolver injected in launchRestartableJobs use
 * the same value. A disclaimer dialog appears on each resume until the shared SetupViewModel
 * records it as shown. When the layout has a credentials view, tapping it swaps this screen for a
 * CredentialsFragment.
 */
package com.solsanor.iptv.scenes.create_profile.fragments

import androidx.fragment.app.activityViewModels
import app.databinding.FragmentQrCodeBinding
import app.download.ui.DialogShowListener
import app.download.ui.SubmitClickListener
import app.download.ui.PairingWebViewClient
import com.solsanor.iptv.andyhax
import com.solsanor.iptv.scenes.create_profile.SetupViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import di.inject
import dialogs.AlertDialogBuilder
import fr.nextv.domain.resolvers.DeviceInitResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import com.studioapp.nextv.ryzeenflix.R

class QrCodeFragment : BaseBindingFragment<FragmentQrCodeBinding>(QrCodeFragmentInflater) {
    val viewModel : SetupViewModel by activityViewModels()

    val pairingCode: String = run {
        // Generate random alphanumeric string 4 chars long
        val prepare = UUID.randomUUID().toString().filterNot { it.code == 0x3a }
        // take(4) keeps the leading UUID characters, so "3f2a9c10-..." becomes "3F2A", and each
        // new fragment instance gets a new code.
        prepare.take(4).uppercase()
    }

    val qrUrl: String = "${andyhax._haxQRUrl}?page=initTv&code=$pairingCode"

    override fun onResume() {
        super.onResume()
        // If disclaimer was acknowledged, do not show it again
        if (viewModel.disclaimerShown) return

        val dialog = with (AlertDialogBuilder(requireContext())) {
            setTitle(R.string.disclaimer)
            setMessage(R.string.guidance_description)

            setPositiveButton(R.string.got_it) { _, _ -> }

            create()
        }

        dialog.setOnShowListener(DialogShowListener(this))
        dialog.show()
    }

    override fun FragmentQrCodeBinding.setupViews() {
        submitButton.setOnClickListener(SubmitClickListener(2, this@QrCodeFragment))

        label.text = pairingCode
        // Or the account typed in the credentials form, in this screen's place
        root.findViewById<android.view.View>(R.id.credentials)?.setOnClickListener {
            // This fragment's id is the container it was added to, so the replacement lands in the
            // same slot.
            parentFragmentManager.beginTransaction().replace(this@QrCodeFragment.id, app.download.ui.CredentialsFragment()).commit()
        }
        urlText.text = andyhax._haxQRUrl

        with (webView) {
            settings.javaScriptEnabled      = true
            settings.allowFileAccess        = true
            settings.builtInZoomControls    = false

            loadUrl("file:///android_asset/qr_code.html")

            webViewClient = PairingWebViewClient(this@QrCodeFragment)
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val useCase: DeviceInitResolver by inject { pairingCode }
            // Starts empty and is shared with DeviceInitCollector as a holder across emissions.
            val data = AtomicReference<DeviceInitResolver.Data?>()

            useCase.updates().collect(DeviceInitCollector(data, this@QrCodeFragment, useCase))
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}

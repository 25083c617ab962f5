package com.solsanor.iptv.scenes.tabs.fragments

import androidx.activity.k_2
import com.solsanor.iptv.databinding.DialogAuthBinding
import com.solsanor.iptv.utils.BindingDialogFragment
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.auth.AuthResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.WebClient

internal class GoogleDialog : BindingDialogFragment<DialogAuthBinding>(GoogleDialogInflater) {

    override fun DialogAuthBinding.onBindDialog(dialog: k_2) {
        dialogText.text = getString(R.string.sign_in_with_google)

        toolbar.setOnClickListener {
            dismiss()
        }

        with(webView) {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.builtInZoomControls = false
            loadUrl("file:///android_asset/qr_code_white.html")
            webViewClient = WebClient()
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        val resolver: AuthResolver by inject()

        scope.launch(Dispatchers.Main) {
            resolver.loadGoogleDialogState(this@GoogleDialog)
        }
    }
}

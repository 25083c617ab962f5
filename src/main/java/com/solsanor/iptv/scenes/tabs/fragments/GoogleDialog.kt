/*
 * Shows a dialog that binds the shared auth layout, sets its Google sign-in text and loads a
 * bundled HTML page into its web view. The toolbar closes the dialog. When its coroutine scope is
 * created, the dialog lets AuthResolver load its state on the main thread.
 */
package com.solsanor.iptv.scenes.tabs.fragments

import androidx.activity.ComponentDialog
import com.solsanor.iptv.databinding.DialogAuthBinding
import com.solsanor.iptv.utils.BindingDialogFragment
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.auth.AuthResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.WebClient

class GoogleDialog : BindingDialogFragment<DialogAuthBinding>(GoogleDialogInflater) {

    override fun DialogAuthBinding.onBindDialog(dialog: ComponentDialog) {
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

    override fun onScopeCreated(scope: CoroutineScope) {
        // Injected by delegate inside this method. loadGoogleDialogState gets the dialog itself
        // and runs in the scope the base class supplies.
        val resolver: AuthResolver by inject()

        scope.launch(Dispatchers.Main) {
            resolver.loadGoogleDialogState(this@GoogleDialog)
        }
    }
}

package app.download.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import com.solsanor.iptv.scenes.create_profile.fragments.QrCodeFragment

// Gives the QR code page the pairing page's address once it has loaded
class PairingWebViewClient(val fragment: QrCodeFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        view.evaluateJavascript("showQr('${fragment.qrUrl}')", null)
    }
}

package web

import android.webkit.WebViewClient

// The web client of the sign-in pages: the pages load in their own web view
class WebClient : WebViewClient()

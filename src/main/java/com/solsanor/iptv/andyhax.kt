package com.solsanor.iptv

import core.AppConfig
import di.injection
import org.kodein.di.instance

// The QR pairing service's address, from the app's settings
object andyhax {
    val _haxQRUrl: String
        get() {
            val appConfig: AppConfig by injection.instance()
            return appConfig.pairingUrl
        }
}

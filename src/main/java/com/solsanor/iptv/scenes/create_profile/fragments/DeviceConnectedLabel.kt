/*
 * Lazily supplies the device-connected text, which needs the fragment attached because getString
 * reads its resources.
 */
package com.solsanor.iptv.scenes.create_profile.fragments

import com.studioapp.nextv.ryzeenflix.R

class DeviceConnectedLabel(val fragment: QrCodeFragment) : () -> String {
    override fun invoke(): String {
        return fragment.getString(R.string.device_connected)
    }
}

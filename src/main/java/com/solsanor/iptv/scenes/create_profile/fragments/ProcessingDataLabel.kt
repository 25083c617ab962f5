/*
 * Lazily supplies the processing-data text, which needs the fragment attached because getString
 * reads its resources.
 */
package com.solsanor.iptv.scenes.create_profile.fragments

import com.studioapp.nextv.ryzeenflix.R

class ProcessingDataLabel(val fragment: QrCodeFragment) : () -> String {
    override fun invoke(): String {
        return fragment.getString(R.string.processing_data)
    }
}

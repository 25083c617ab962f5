package com.solsanor.iptv.scenes.about

import com.studioapp.nextv.ryzeenflix.R
import core.AppConfig
import di.inject

// The About route: the app's name and version
class AboutFragment : TextPageFragment() {
    private val appConfig: AppConfig by inject()

    override fun title(): String = getString(R.string.app_name)

    override fun text(): String = "${appConfig.versionName} (${appConfig.versionCode})"
}

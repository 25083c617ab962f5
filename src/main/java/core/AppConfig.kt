package core

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.studioapp.nextv.ryzeenflix.R

class AppConfig(context: Context) {
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    val versionCode: Long = PackageInfoCompat.getLongVersionCode(packageInfo)
    val versionName: String = packageInfo.versionName.orEmpty()

    private val settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)

    // Where the update check asks; the "update_url" setting points it elsewhere
    val updateUrl: String = settings.getString("update_url", null) ?: context.getString(R.string.update_url)

    // The QR pairing service; the "pairing_url" setting points it elsewhere
    val pairingUrl: String = settings.getString("pairing_url", null) ?: context.getString(R.string.pairing_url)

    // The servers the credentials form offers; the "hosts" setting (comma-separated) points it elsewhere
    val hosts: List<String> = (settings.getString("hosts", null) ?: context.getString(R.string.hosts)).split(',')

    // Where the app was installed from: not a store with billing in this build, unless the "store" setting names one
    val store: domain.Store = settings.getString("store", null)?.let { domain.Store.valueOf(it) } ?: domain.Store.Other

    companion object {
        const val SETTINGS = "app_config"
    }
}

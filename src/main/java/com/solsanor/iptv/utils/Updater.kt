package com.solsanor.iptv.utils

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.studioapp.nextv.ryzeenflix.R
import core.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.ShowMessage
import org.json.JSONObject
import java.io.File
import java.net.URL

// Asks the update server which version it offers
class Updater(private val appConfig: AppConfig) {

    class Update(val versionCode: Long, val changelog: String?, val url: String)

    // The offered update, or null when the server can't be reached
    fun checkForUpdate(): Update? = runCatching {
        /**
         * This blocks on the network. On Android's main thread it throws
         * NetworkOnMainThreadException, which runCatching turns into null. The 5 s timeouts make a
         * hanging server fail instead of waiting forever.
         */
        val connection = URL(appConfig.updateUrl).openConnection().apply {
            connectTimeout = 5000
            readTimeout = 5000
        }
        val json = JSONObject(connection.getInputStream().bufferedReader().use { it.readText() })
        /**
         * versionCode and url are required, and a missing one makes the whole result null. An
         * empty or missing changelog becomes null.
         */
        Update(json.getLong("versionCode"), json.optString("changelog").ifEmpty { null }, json.getString("url"))
    }.getOrNull()

    // Downloads the update's APK into the app's cache, then hands it to the system's package installer, which opens
    // no remote address
    fun install(activity: ComponentActivity, update: Update) {
        activity.lifecycleScope.launch {
            // The same cache file is used each time, so a new download writes over the last.
            val apk = File(activity.cacheDir, "update.apk")
            runCatching { withContext(Dispatchers.IO) { URL(update.url).openStream().use { input -> apk.outputStream().use { input.copyTo(it) } } } }
                .onFailure { activity.display(ShowMessage(activity.getString(R.string.an_error_occured, it.message))); return@launch }
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(activity, activity.packageName + ".updates", apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        }
    }
}

package com.solsanor.iptv.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import core.AppConfig
import org.json.JSONObject
import java.net.URL

// Asks the update server which version it offers
class Updater(private val appConfig: AppConfig) {

    class Update(val versionCode: Long, val changelog: String?, val url: String)

    // The offered update, or null when the server can't be reached
    fun checkForUpdate(): Update? = runCatching {
        val connection = URL(appConfig.updateUrl).openConnection().apply {
            connectTimeout = 5000
            readTimeout = 5000
        }
        val json = JSONObject(connection.getInputStream().bufferedReader().use { it.readText() })
        Update(json.getLong("versionCode"), json.optString("changelog").ifEmpty { null }, json.getString("url"))
    }.getOrNull()

    // Hands the update's APK to the system's package installer
    fun install(activity: Activity, update: Update) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(update.url), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}

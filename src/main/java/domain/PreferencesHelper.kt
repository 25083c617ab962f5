package domain

import android.content.Context
import preferences.LiveTvPreferences

// The app-wide preferences of the settings' misc section, in the same SharedPreferences file as LiveTvPreferences
class PreferencesHelper(context: Context) {
    private val store = context.getSharedPreferences(LiveTvPreferences.FILE, Context.MODE_PRIVATE)

    enum class StartupScreen { Home, Live }

    // What Back does on the live TV screen
    enum class ExitMode { LongClick, SimpleClick }

    var startupScreen: StartupScreen
        get() = StartupScreen.valueOf(store.getString("startupScreen", null) ?: StartupScreen.Home.name)
        set(value) { store.edit().putString("startupScreen", value.name).commit() }

    var exitMode: ExitMode
        get() = ExitMode.valueOf(store.getString("exitMode", null) ?: ExitMode.SimpleClick.name)
        set(value) { store.edit().putString("exitMode", value.name).commit() }

    var ipv6Disabled: Boolean
        get() = store.getBoolean("ipv6Disabled", false)
        set(value) { store.edit().putBoolean("ipv6Disabled", value).commit() }

    var dns: String?
        get() = store.getString("dns", null)
        set(value) { store.edit().putString("dns", value).commit() }

    var fillHost: Boolean
        get() = store.getBoolean("fillHost", false)
        set(value) { store.edit().putBoolean("fillHost", value).commit() }

    var displayMode: DisplayModeInfo?
        get() = store.getString("displayMode", null)?.split(",")?.let { DisplayModeInfo(it[0].toFloat(), it[1].toInt(), it[2].toInt(), it[3].toInt()) }
        set(value) { store.edit().putString("displayMode", value?.run { "$refreshRate,$modeId,$width,$height" }).commit() }
}

// A display mode of the screen, chosen as the app's frame rate
data class DisplayModeInfo(val refreshRate: Float, val modeId: Int, val width: Int, val height: Int)

// Where the app was installed from
enum class Store { Google, Other, Test }

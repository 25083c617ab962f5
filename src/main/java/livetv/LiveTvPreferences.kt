package livetv

import android.content.Context
import android.view.KeyEvent
import keybindings.KeyAction
import keybindings.KeyBinding
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.time.Duration

// The live TV settings, kept in the app's shared preferences
class LiveTvPreferences(context: Context) {
    private val store = context.getSharedPreferences("live_tv", Context.MODE_PRIVATE)

    @Serializable
    data class HostPrefs(
        val keyBindings: Map<KeyAction, KeyBinding> = mapOf(
            KeyAction.ChannelUp to KeyBinding(KeyEvent.KEYCODE_DPAD_UP, false),
            KeyAction.ChannelDown to KeyBinding(KeyEvent.KEYCODE_DPAD_DOWN, false),
            KeyAction.ShowBanner to KeyBinding(KeyEvent.KEYCODE_DPAD_CENTER, false),
            KeyAction.ShowDetails to KeyBinding(KeyEvent.KEYCODE_DPAD_CENTER, true),
        ),
        val overlaysAsVertical: Boolean = false,
        val zapHostDelay: Duration? = null,
        val filterByProfile: Boolean = false,
        val hideAdult: Boolean = false,
        val hidePrefixes: Boolean = false,
    )

    @Serializable
    data class PlayerPrefs(val showBufferingLoader: Boolean = true)

    enum class ClickMode { LongClick, SimpleClick }

    var hostPrefs: HostPrefs
        get() = store.getString("host", null)?.let { Json.decodeFromString<HostPrefs>(it) } ?: HostPrefs()
        private set(value) = store.edit().putString("host", Json.encodeToString(value)).apply()

    fun updateHost(update: HostPrefs.() -> HostPrefs) {
        hostPrefs = hostPrefs.update()
    }

    val liveTvPlayer: PlayerPrefs
        get() = store.getString("player", null)?.let { Json.decodeFromString<PlayerPrefs>(it) } ?: PlayerPrefs()

    var liveTvHintShown: Boolean
        get() = store.getBoolean("liveTvHintShown", false)
        set(value) = store.edit().putBoolean("liveTvHintShown", value).apply()

    fun backButtonMode(): ClickMode = ClickMode.valueOf(store.getString("backButtonMode", null) ?: ClickMode.SimpleClick.name)
}

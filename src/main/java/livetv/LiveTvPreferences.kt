package livetv

import android.content.Context
import android.view.KeyEvent
import keybindings.KeyAction
import model.ChannelItem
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
        ),
        val overlaysAsVertical: Boolean = false,
        val zapHostDelay: Duration? = null,
        val filterByProfile: Boolean = false,
        val hideAdult: Boolean = false,
    )

    @Serializable
    data class PlayerPrefs(val showBufferingLoader: Boolean = true)

    // The VOD player's settings (read by the VOD player; written by the settings screens)
    @Serializable
    data class VodPlayerPrefs(val showBuffering: Boolean = true)

    enum class ClickMode { LongClick, SimpleClick }

    var hostPrefs: HostPrefs
        get() = store.getString("host", null)?.let { Json.decodeFromString<HostPrefs>(it) } ?: HostPrefs()
        private set(value) = store.edit().putString("host", Json.encodeToString(value)).apply()

    fun updateHost(update: HostPrefs.() -> HostPrefs) {
        hostPrefs = hostPrefs.update()
    }

    val liveTvPlayer: PlayerPrefs
        get() = store.getString("player", null)?.let { Json.decodeFromString<PlayerPrefs>(it) } ?: PlayerPrefs()

    val vodPlayer: VodPlayerPrefs
        get() = store.getString("vodPlayer", null)?.let { Json { ignoreUnknownKeys = true }.decodeFromString<VodPlayerPrefs>(it) } ?: VodPlayerPrefs()

    var liveTvHintShown: Boolean
        get() = store.getBoolean("liveTvHintShown", false)
        set(value) = store.edit().putBoolean("liveTvHintShown", value).apply()

    // The colour of a profile: the one chosen for it, else one of the palette's by its id
    fun colorFor(profile: ChannelItem, colors: List<Int>): Long =
        store.getLong("color_${profile.uuid}", colors[(profile.id % colors.size).toInt().let { if (it < 0) it + colors.size else it }].toLong() and 0xFFFFFFFFL)

    fun backButtonMode(): ClickMode = ClickMode.valueOf(store.getString("backButtonMode", null) ?: ClickMode.SimpleClick.name)
}

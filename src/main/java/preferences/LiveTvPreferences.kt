/*
 * Reads every group of settings fresh from the store on each access and writes changes back at
 * once with synchronous commits, so no value is cached between reads. Whole groups (the live
 * interface, auto frame rate) are updated read-modify-write: the current value goes through a
 * copy-returning block and every field is written back. Single options go through the Preference
 * delegate, which ties a property to a read lambda and a write lambda on the same store. Keys that
 * were never written fall back to per-key defaults, and -1 marks an unset duration or size.
 */
package preferences

import android.content.Context
import keybindings.KeyAction
import keybindings.KeyBinding
import keybindings.KeyBindings
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// The live TV, VOD and player preferences the settings pages write and the screens read, kept in the app's
// SharedPreferences file "settings" (one key per value; durations in milliseconds, key bindings as "keyCode:long")
class LiveTvPreferences(context: Context) {
    /**
     * Shared by every inner class and delegate, so all of them read and write the same file.
     */
    private val store = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    // The live TV interface ("/live_interface")
    data class LiveInterfacePrefs(
        val keyBindings: KeyBindings,
        val overlaysAsVertical: Boolean,
        val hidePrefixes: Boolean,
        val hideNestedGroups: Boolean,
        val gridSections: GridSections,
        val zapDelay: Duration?,
        val hideDelay: Duration?,
        val workWithLocalPlaylists: Boolean,
        val hideAfterSelection: Duration?,
        val hideAdult: Boolean = false,
    )

    /**
     * Defaults are all true, the same defaults the getter passes to getBoolean, so a fresh install
     * shows all four sections.
     */
    data class GridSections(
        val showRecentsSection: Boolean = true,
        val showWatchlistSection: Boolean = true,
        val showSavedGroupsSection: Boolean = true,
        val showGroupsSection: Boolean = true,
    )

    /**
     * Built anew on each get, so two reads can differ if a write lands between them. For each
     * KeyAction, a non-empty "code:long" value is parsed; a stored "" gives null; a missing key
     * falls back to DEFAULT_KEY_BINDINGS. Example: no "keyBindings.ChannelUp" key gives
     * KeyBinding(DPAD_UP, false), while a stored "" gives null because contains() is true. Actions
     * absent from the defaults map get null.
     */
    val liveInterface: LiveInterfacePrefs
        get() = LiveInterfacePrefs(
            keyBindings = KeyBindings(KeyAction.values().associateWith { action ->
                // Up and down zap until the user binds them otherwise ("" is no key)
                store.getString("keyBindings.${action.name}", null)?.takeIf { it.isNotEmpty() }?.split(":")?.let { KeyBinding(it[0].toInt(), it[1].toBoolean()) }
                    ?: DEFAULT_KEY_BINDINGS[action].takeIf { !store.contains("keyBindings.${action.name}") }
            }),
            overlaysAsVertical = store.getBoolean("overlaysAsVertical", false),
            hidePrefixes = store.getBoolean("hidePrefixes", false),
            hideNestedGroups = store.getBoolean("hideNestedGroups", false),
            gridSections = GridSections(
                store.getBoolean("gridSections.showRecentsSection", true),
                store.getBoolean("gridSections.showWatchlistSection", true),
                store.getBoolean("gridSections.showSavedGroupsSection", true),
                store.getBoolean("gridSections.showGroupsSection", true),
            ),
            zapDelay = duration("zapHostDelay"),
            hideDelay = duration("statusHostTimeout"),
            workWithLocalPlaylists = store.getBoolean("workWithLocalPlaylists", false),
            hideAfterSelection = duration("hideAfterSelection"),
            hideAdult = store.getBoolean("hideAdult", false),
        )

    /**
     * The block receives the current values and returns a copy; every field is then written, so
     * fields the block left alone are rewritten with what was just read. commit() writes on the
     * calling thread.
     */
    suspend fun updateLiveInterface(block: LiveInterfacePrefs.() -> LiveInterfacePrefs) {
        val prefs = liveInterface.block()
        store.edit().apply {
            for ((action, binding) in prefs.keyBindings.bindings) {
                // A null binding is stored as "" rather than removed, so the getter reads it as no
                // key instead of bringing the default back.
                putString("keyBindings.${action.name}", binding?.let { "${it.keyCode}:${it.isLongClick}" } ?: "")
            }
            putBoolean("overlaysAsVertical", prefs.overlaysAsVertical)
            putBoolean("hidePrefixes", prefs.hidePrefixes)
            putBoolean("hideNestedGroups", prefs.hideNestedGroups)
            putBoolean("gridSections.showRecentsSection", prefs.gridSections.showRecentsSection)
            putBoolean("gridSections.showWatchlistSection", prefs.gridSections.showWatchlistSection)
            putBoolean("gridSections.showSavedGroupsSection", prefs.gridSections.showSavedGroupsSection)
            putBoolean("gridSections.showGroupsSection", prefs.gridSections.showGroupsSection)
            // putDuration removes the key for null, so duration() reads -1 and returns null again
            // on the next get.
            putDuration("zapHostDelay", prefs.zapDelay)
            putDuration("statusHostTimeout", prefs.hideDelay)
            putBoolean("workWithLocalPlaylists", prefs.workWithLocalPlaylists)
            putDuration("hideAfterSelection", prefs.hideAfterSelection)
            putBoolean("hideAdult", prefs.hideAdult)
        }.commit()
    }

    /**
     * The four auto frame rate switches, stored under the player's prefix and read and written
     * together; each defaults to false.
     */
    data class AfrSettings(val enabled: Boolean, val matchResolution: Boolean, val doubleFrameRate: Boolean, val showToast: Boolean)

    // A player's options ("/live_player_settings", "/vod_player_settings"), under the keys "<prefix>.<name>"
    inner class PlayerPrefs(private val prefix: String) {
        /**
         * Null until set; putString with null removes the key, so it reads back as null.
         */
        var audioLanguage: String? by text("audioLanguage")
        var subtitleLanguage: String? by text("subtitleLanguage")
        var nextEpisode: Boolean by flag("nextEpisode", true)
        /**
         * step() defaults to 10,000 ms, so both seek increments start at 10 seconds.
         */
        var fastForwardDuration: Duration by step("fastForwardDuration")
        var fastRewindDuration: Duration by step("fastRewindDuration")
        var freezeFix: Boolean by flag("freezeFix", false)
        var showBufferingLoader: Boolean by flag("showBufferingLoader", true)
        /**
         * -1 stands for unset and reads back as null, which leaves the player's buffer size at its
         * own default.
         */
        var bufferSize: Long? by size("bufferSize")
        var tunneling: Boolean by flag("tunneling", false)
        var audioPassthrough: Boolean by flag("audioPassthrough", false)

        // "/afr?live=": auto frame rate
        fun autoFrameRate() = AfrSettings(
            store.getBoolean("$prefix.autoFrameRate", false),
            store.getBoolean("$prefix.matchResolution", false),
            store.getBoolean("$prefix.doubleFrameRate", false),
            store.getBoolean("$prefix.showToast", false),
        )

        /**
         * Same read-modify-write as the live interface: all four keys go out in one commit.
         */
        fun updateAutoFrameRate(block: AfrSettings.() -> AfrSettings) {
            val afr = autoFrameRate().block()
            store.edit().putBoolean("$prefix.autoFrameRate", afr.enabled).putBoolean("$prefix.matchResolution", afr.matchResolution)
                .putBoolean("$prefix.doubleFrameRate", afr.doubleFrameRate).putBoolean("$prefix.showToast", afr.showToast).commit()
        }

        /**
         * Each helper builds its key as "<prefix>.<name>"; for example freezeFix of liveTvPlayer
         * is "liveTvPlayer.freezeFix".
         */
        private fun text(name: String) = Preference({ store.getString("$prefix.$name", null) }) { store.edit().putString("$prefix.$name", it).commit() }
        private fun flag(name: String, default: Boolean) =
            Preference({ store.getBoolean("$prefix.$name", default) }) { store.edit().putBoolean("$prefix.$name", it).commit() }
        private fun step(name: String) =
            Preference({ store.getLong("$prefix.$name", 10_000).milliseconds }) { store.edit().putLong("$prefix.$name", it.inWholeMilliseconds).commit() }
        /**
         * Any negative stored value reads as null; writing null stores -1 rather than removing the
         * key.
         */
        private fun size(name: String) = Preference({ store.getLong("$prefix.$name", -1).takeIf { it >= 0 } }) {
            store.edit().putLong("$prefix.$name", it ?: -1).commit()
        }
    }

    /**
     * Two instances of the same class, so each option exists separately under "liveTvPlayer." and
     * "vodPlayer.".
     */
    val liveTvPlayer = PlayerPrefs("liveTvPlayer")
    val vodPlayer = PlayerPrefs("vodPlayer")

    // The VOD interface ("/vod_interface"): the metadata shown with a movie or series
    inner class VodPrefs {
        // Each VOD switch defaults to true, so the metadata shows until the user turns it off.
        var actors: Boolean by Preference({ store.getBoolean("vod.actors", true) }) { store.edit().putBoolean("vod.actors", it).commit() }
        var recommendations: Boolean by Preference({ store.getBoolean("vod.recommendations", true) }) {
            store.edit().putBoolean("vod.recommendations", it).commit()
        }
        var similarContent: Boolean by Preference({ store.getBoolean("vod.similarContent", true) }) {
            store.edit().putBoolean("vod.similarContent", it).commit()
        }
    }

    val vod = VodPrefs()

    // The home interface ("/home_interface"): the trending rows of the home tab
    inner class HomePrefs {
        // Both trending rows default to shown.
        var trendingMovies: Boolean by Preference({ store.getBoolean("home.trendingMovies", true) }) { store.edit().putBoolean("home.trendingMovies", it).commit() }
        var trendingSeries: Boolean by Preference({ store.getBoolean("home.trendingSeries", true) }) { store.edit().putBoolean("home.trendingSeries", it).commit() }
    }

    val home = HomePrefs()

    // The colour of a profile: the one chosen for it, else one of the palette's by its id
    fun colorFor(profile: model.Profile, colors: List<Int>): Long =
        store.getLong("color_${profile.uuid}", colors[(profile.id % colors.size).toInt().let { if (it < 0) it + colors.size else it }].toLong() and 0xFFFFFFFFL)

    /**
     * False until set; the setter commits immediately.
     */
    var liveTvHintShown: Boolean
        get() = store.getBoolean("liveTvHintShown", false)
        set(value) { store.edit().putBoolean("liveTvHintShown", value).commit() }

    // Blur behind the side dialogs (Android 12 on)
    val blurBackground: Boolean get() = store.getBoolean("blurBackground", false)

    /**
     * -1 as the default marks absence; any negative stored value also gives null, while 0 gives
     * Duration.ZERO.
     */
    private fun duration(key: String): Duration? = store.getLong(key, -1).takeIf { it >= 0 }?.milliseconds

    /**
     * Returns the editor in both branches, so it chains with the other puts.
     */
    private fun android.content.SharedPreferences.Editor.putDuration(key: String, value: Duration?) =
        if (value == null) remove(key) else putLong(key, value.inWholeMilliseconds)

    /**
     * Holds no value: every get calls read and every set calls write, which commits at once.
     */
    private class Preference<T>(val read: () -> T, val write: (T) -> Unit) {
        operator fun getValue(owner: Any, property: kotlin.reflect.KProperty<*>): T = read()
        operator fun setValue(owner: Any, property: kotlin.reflect.KProperty<*>, value: T) = write(value)
    }

    companion object {
        const val FILE = "settings"

        /**
         * Only four actions have defaults; ShowBanner and ShowDetails share DPAD_CENTER and are
         * told apart by the long-press flag.
         */
        val DEFAULT_KEY_BINDINGS = mapOf(
            KeyAction.ChannelUp to KeyBinding(android.view.KeyEvent.KEYCODE_DPAD_UP, false),
            KeyAction.ChannelDown to KeyBinding(android.view.KeyEvent.KEYCODE_DPAD_DOWN, false),
            KeyAction.ShowBanner to KeyBinding(android.view.KeyEvent.KEYCODE_DPAD_CENTER, false),
            KeyAction.ShowDetails to KeyBinding(android.view.KeyEvent.KEYCODE_DPAD_CENTER, true),
        )
    }
}

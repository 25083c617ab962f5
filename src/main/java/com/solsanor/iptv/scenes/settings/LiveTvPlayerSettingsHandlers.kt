/*
 * Holds one small callable per live TV player setting; each writes the value it is given into the
 * matching field of the live TV player preferences. The ValueItem and Duration handlers are
 * suspend functions, while the toggle listeners are plain (Boolean) -> Unit callbacks.
 */
package com.solsanor.iptv.scenes.settings

import app.settings.ui.ValueItem
import preferences.LiveTvPreferences
import kotlin.time.Duration

// The live TV player page's changes, each stored in the live TV player preferences

class AudioLanguageChangeHandler(private val preferences: LiveTvPreferences) : suspend (ValueItem<String?>) -> Unit {
    override suspend fun invoke(item: ValueItem<String?>) {
        // The item's value may be null and is stored as null.
        preferences.liveTvPlayer.audioLanguage = item.value
    }
}

class SubtitleLanguageChangeHandler(private val preferences: LiveTvPreferences) : suspend (ValueItem<String?>) -> Unit {
    override suspend fun invoke(item: ValueItem<String?>) {
        preferences.liveTvPlayer.subtitleLanguage = item.value
    }
}

class FastForwardChangeHandler(private val preferences: LiveTvPreferences) : suspend (Duration) -> Unit {
    override suspend fun invoke(duration: Duration) {
        // The duration is stored as given; nothing here clamps or rounds it.
        preferences.liveTvPlayer.fastForwardDuration = duration
    }
}

class FastRewindChangeHandler(private val preferences: LiveTvPreferences) : suspend (Duration) -> Unit {
    override suspend fun invoke(duration: Duration) {
        preferences.liveTvPlayer.fastRewindDuration = duration
    }
}

/**
 * Takes the same ValueItem shape as the language handlers, with a nullable Long in place of a
 * String.
 */
class BufferSizeChangeHandler(private val preferences: LiveTvPreferences) : suspend (ValueItem<Long?>) -> Unit {
    override suspend fun invoke(item: ValueItem<Long?>) {
        // A null size is written through as well.
        preferences.liveTvPlayer.bufferSize = item.value
    }
}

class FreezeFixListener(private val fragment: LiveTvPlayerSettingsFragment, private val preferences: LiveTvPreferences) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        preferences.liveTvPlayer.freezeFix = checked
    }
}

class BufferingLoaderListener(private val fragment: LiveTvPlayerSettingsFragment, private val preferences: LiveTvPreferences) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        preferences.liveTvPlayer.showBufferingLoader = checked
    }
}

class TunnelingListener(private val fragment: LiveTvPlayerSettingsFragment, private val preferences: LiveTvPreferences) : (Boolean) -> Unit {
    /**
     * Tunneling is stored like the other flags; nothing here restarts playback.
     */
    override fun invoke(checked: Boolean) {
        preferences.liveTvPlayer.tunneling = checked
    }
}

class AudioPassthroughListener(private val fragment: LiveTvPlayerSettingsFragment, private val preferences: LiveTvPreferences) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        preferences.liveTvPlayer.audioPassthrough = checked
    }
}

package com.solsanor.iptv.scenes.settings

import navigation.NavRoute

// The rows of the settings pages, in one vocabulary for every page, and the keys of the settings menu
sealed class SettingsItem {
    data class PreferenceCategory(val title: String) : SettingsItem()

    class SettingsAction(
        val title: String,
        val isDangerous: Boolean = false,
        val action: (() -> Unit)? = null,
        val summary: String? = null,
        val icon: SettingsIcon? = null,
    ) : SettingsItem()

    // A switch; a check-mark toggle shows ✓ when on, another its description (enabled/disabled without one)
    class SettingsToggle(
        val useCheckMark: Boolean = false,
        val title: String,
        val value: Boolean,
        val setting: Any? = null,
        val onCheckedChange: (Boolean) -> Unit,
        val description: ((Boolean) -> String)? = null,
    ) : SettingsItem()

    // A choice among values, opened as a multi choice page
    class PreferenceItem<T : Any>(
        val title: String,
        val selectedValue: T,
        val values: List<T>,
        val formatter: (T) -> String,
        val preferenceDataStore: suspend (T) -> Unit,
        val setting: Any? = null,
    ) : SettingsItem() {
        fun label(index: Int) = formatter(values[index])

        fun isSelected(index: Int) = values[index] == selectedValue

        suspend fun select(index: Int) = preferenceDataStore(values[index])
    }

    class SettingsLink(
        val title: String,
        val target: SettingsTarget,
        val description: String? = null,
        val setting: Any? = null,
        val icon: SettingsIcon? = null,
        val highlighted: Boolean = false,
    ) : SettingsItem()

    // The choice a multi choice page shows, handed over in its back stack entry
    class MultiChoice(val title: String, @Transient val item: PreferenceItem<*>) : java.io.Serializable

    sealed class SettingsTarget {
        // A page of the settings
        data class SettingsEndpoint(val route: String) : SettingsTarget()

        // A screen of the app
        data class Navigation(val destination: NavRoute) : SettingsTarget()
    }

    // A row's label for a value, given either as itemToLabel or as invoke
    interface ItemLabelFormatter<T> : (T) -> String {
        fun itemToLabel(value: T): String = invoke(value)

        override fun invoke(p1: T): String = itemToLabel(p1)
    }

    interface Formatter<T> : (T) -> String {
        fun format(value: T): String

        override fun invoke(value: T): String = format(value)
    }

    // The rows of a playlist's page under the names PlaylistItemsLoader gives them: the rows above
    companion object {
        fun PlaylistSettingsGroup(title: String) = PreferenceCategory(title)

        fun PlaylistSettingsLink(title: String, endPointCallback: SettingsTarget) = SettingsLink(title, endPointCallback)

        fun PlaylistSettingsAction(
            title: String,
            autoDismissPreference: Boolean,
            onClickListener: () -> Unit,
            summary: SummarySource? = null,
            valueDisplay: String? = null,
        ) = SettingsAction(title, action = onClickListener, summary = summary?.text ?: valueDisplay)

        fun <T : Any> PlaylistSettingsOption(
            title: String,
            valueSet: List<T>,
            currentValue: T,
            valueFormatter: ((T) -> String)? = null,
            onChangedListener: suspend (T) -> Unit,
        ) = PreferenceItem(title, currentValue, valueSet, valueFormatter ?: { it.toString() }, onChangedListener)

        fun PlaylistSettingsToggle(title: String, isChecked: Boolean, onChangedListener: (Boolean) -> Unit) =
            SettingsToggle(title = title, value = isChecked, onCheckedChange = onChangedListener)
    }

    sealed class InterfaceItem {
        sealed class LiveItem : InterfaceItem() {
            enum class LiveTvSetting { InvertUpAndDown, ZapWithUpAndDown, IsolateGroups, HideInterfaceAfterSelection, HideDelay, ZappingDelay, HidePrefixes }
        }
    }

    sealed class PlayerItem {
        enum class PlayerOption {
            AudioLanguage, AutoSubtitles, AutoSubtitlesLanguage, AutoFrameRate, ShowBuffering, FFMpeg, BufferSize, Tunneling,
            AudioPassthrough, FastForwardDuration, FastRewindDuration
        }
    }
}

// The icon of a root settings row
sealed class SettingsIcon {
    sealed class Account : SettingsIcon() {
        data class User(val connected: Boolean) : Account()
        object Restore : Account()
        data class Premium(val premium: Boolean) : Account()
    }

    sealed class Playlists : SettingsIcon() {
        data class Item(val profile: model.ChannelItem) : Playlists()
        object Add : Playlists()
    }

    sealed class Interface : SettingsIcon() {
        object Home : Interface()
        object Live : Interface()
    }

    sealed class Player : SettingsIcon() {
        object Live : Player()
        object Vod : Player()
    }
}

// A row's summary: a text given as is
sealed class SummarySource {
    abstract val text: String?

    sealed class Text : SummarySource() {
        data class Literal(override val text: String?) : Text()
    }
}

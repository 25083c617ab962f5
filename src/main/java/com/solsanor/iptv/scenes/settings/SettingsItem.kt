package com.solsanor.iptv.scenes.settings

import navigation.NavRoute

// The rows of the settings pages, in one vocabulary for every page, and the keys of the settings menu
sealed class SettingsItem {
    /**
     * A data class: two headers with the same title are equal
     */
    data class PreferenceCategory(val title: String) : SettingsItem()

    /**
     * A plain row; its menu key is its icon
     */
    class SettingsAction(
        val title: String,
        val isDangerous: Boolean = false,
        val action: (() -> Unit)? = null,
        val summary: String? = null,
        val icon: SettingsItem? = null,
    ) : SettingsItem()

    // A switch; a check-mark toggle shows ✓ when on, another its description (enabled/disabled without one)
    class SettingsToggle(
        val useCheckMark: Boolean = false,
        val title: String,
        val value: Boolean,
        val setting: SettingsItem? = null,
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
        val setting: SettingsItem? = null,
    ) : SettingsItem() {
        /**
         * The index must lie within values, or this throws
         */
        fun label(index: Int) = formatter(values[index])

        /**
         * Compared with ==, so a value equal to the selected one counts as selected
         */
        fun isSelected(index: Int) = values[index] == selectedValue

        /**
         * Hands the chosen value to the store; the index must lie within values
         */
        suspend fun select(index: Int) = preferenceDataStore(values[index])
    }

    /**
     * As the menu key, the icon is taken before setting
     */
    class SettingsLink(
        val title: String,
        val target: SettingsTarget,
        val description: String? = null,
        val setting: SettingsItem? = null,
        val icon: SettingsItem? = null,
        val highlighted: Boolean = false,
    ) : SettingsItem()

    // The choice a multi choice page shows, handed over in its back stack entry
    class MultiChoice(val title: String, @Transient val item: PreferenceItem<*>) : java.io.Serializable

    /**
     * Where a link leads: a settings page by its route, or a screen of the app
     */
    sealed class SettingsTarget {
        // A page of the settings
        data class SettingsEndpoint(val route: String) : SettingsTarget()

        // A screen of the app
        data class Navigation(val destination: NavRoute) : SettingsTarget()
    }

    // A row's label for a value, given either as itemToLabel or as invoke
    interface ItemLabelFormatter<T> : (T) -> String {
        /**
         * An implementer must override one of the two, since each calls the other: overriding
         * neither recurses until the stack overflows
         */
        fun itemToLabel(value: T): String = invoke(value)

        override fun invoke(value: T): String = itemToLabel(value)
    }

    /**
     * Implementers give format; invoke calls it
     */
    interface Formatter<T> : (T) -> String {
        fun format(value: T): String

        override fun invoke(value: T): String = format(value)
    }

    // The rows of a playlist's page under the names PlaylistItemsLoader gives them: the rows above
    companion object {
        /**
         * A section header on a playlist's page
         */
        fun PlaylistSettingsGroup(title: String) = PreferenceCategory(title)

        fun PlaylistSettingsLink(title: String, target: SettingsTarget) = SettingsLink(title, target)

        /**
         * The summary's text is shown when there is one; a missing summary or a Literal(null)
         * falls back to valueDisplay
         */
        fun PlaylistSettingsAction(
            title: String,
            autoDismissPreference: Boolean,
            onClickListener: () -> Unit,
            summary: SummarySource? = null,
            valueDisplay: String? = null,
        ) = SettingsAction(title, action = onClickListener, summary = summary?.text ?: valueDisplay)

        /**
         * With no formatter, a value's label is its toString()
         */
        fun <T : Any> PlaylistSettingsOption(
            title: String,
            valueSet: List<T>,
            currentValue: T,
            valueFormatter: ((T) -> String)? = null,
            onChangedListener: suspend (T) -> Unit,
        ) = PreferenceItem(title, currentValue, valueSet, valueFormatter ?: { it.toString() }, onChangedListener)

        /**
         * A switch without a check-mark, with no description and no menu key
         */
        fun PlaylistSettingsToggle(title: String, isChecked: Boolean, onChangedListener: (Boolean) -> Unit) =
            SettingsToggle(title = title, value = isChecked, onCheckedChange = onChangedListener)
    }

    // The keys of the settings menu: the rows' subjects, whose icons and descriptions SettingsItemResources gives
    sealed class AccountItem : SettingsItem() {
        object RestorePurchasesItem : AccountItem()
        /**
         * Data classes: keys with the same flag are equal
         */
        data class ConnectAccountItem(val isConnected: Boolean) : AccountItem()
        data class PremiumItem(val isPremium: Boolean) : AccountItem()
    }

    sealed class PlaylistItem : SettingsItem() {
        object AddPlaylistItem : PlaylistItem()
        data class PlaylistUrlItem(val url: String) : PlaylistItem()
        data class EpgUrl(val url: String?) : PlaylistItem()
    }

    sealed class InterfaceItem : SettingsItem() {
        object HomeItem : InterfaceItem() {
            /**
             * Nested in HomeItem, but a direct subtype of InterfaceItem, not of HomeItem
             */
            sealed class TrendingItem : InterfaceItem() {
                object TmdbTopMovies : TrendingItem()
                object TmdbTopSeries : TrendingItem()
            }
        }

        object LiveItem : InterfaceItem() {
            /**
             * Each Live TV option is one object, so a key is compared by identity
             */
            sealed class LiveTvSetting : InterfaceItem() {
                object InvertUpAndDown : LiveTvSetting()
                object ZapWithUpAndDown : LiveTvSetting()
                object IsolateGroups : LiveTvSetting()
                object HideInterfaceAfterSelection : LiveTvSetting()
                object HideDelay : LiveTvSetting()
                object ZappingDelay : LiveTvSetting()
                object HidePrefixes : LiveTvSetting()
            }
        }

        object VodItem : InterfaceItem()
    }

    sealed class PlayerItem : SettingsItem() {
        object LiveTvPlayerItem : PlayerItem()
        object VodPlayerItem : PlayerItem()

        sealed class PlayerOption : PlayerItem() {
            object AudioLanguage : PlayerOption()
            object AutoSubtitles : PlayerOption()
            object AutoSubtitlesLanguage : PlayerOption()
            object AutoFrameRate : PlayerOption()
            object ShowBuffering : PlayerOption()
            object FFMpeg : PlayerOption()
            object BufferSize : PlayerOption()
            object Tunneling : PlayerOption()
            object AudioPassthrough : PlayerOption()
            object FastForwardDuration : PlayerOption()
            object FastRewindDuration : PlayerOption()
        }
    }

    // The menu key a row is about, if any
    val menuKey: SettingsItem?
        get() = when (this) {
            is SettingsAction -> icon
            is SettingsLink -> icon ?: setting
            is SettingsToggle -> setting
            is PreferenceItem<*> -> setting
            else -> null
        }
}

// The root rows' icons under the names RootSettingsFragment gives them: the menu keys above
object SettingsIcon {
    object Account {
        fun User(connected: Boolean) = SettingsItem.AccountItem.ConnectAccountItem(connected)
        val Restore = SettingsItem.AccountItem.RestorePurchasesItem
        fun Premium(premium: Boolean) = SettingsItem.AccountItem.PremiumItem(premium)
    }

    object Playlists {
        fun Item(profile: model.Profile) = SettingsItem.PlaylistItem.PlaylistUrlItem(
            profile.account?.server?.let { "${it.protocol.scheme}://${it.host}:${it.port}" }.orEmpty())
        val Add = SettingsItem.PlaylistItem.AddPlaylistItem
    }

    object Interface {
        val Home = SettingsItem.InterfaceItem.HomeItem
        val Live = SettingsItem.InterfaceItem.LiveItem
    }

    object Player {
        val Live = SettingsItem.PlayerItem.LiveTvPlayerItem
        val Vod = SettingsItem.PlayerItem.VodPlayerItem
    }
}

// A row's summary: a text given as is
sealed class SummarySource {
    /**
     * May be null, for a row with no summary
     */
    abstract val text: String?

    sealed class Text : SummarySource() {
        data class Literal(override val text: String?) : Text()
    }
}

/*
 * Maps each SettingsItem to the drawable and the description text that a settings row shows. Both
 * functions are stateless lookups built as when expressions: object items are matched by equality,
 * items that carry data are matched with is and read their fields, and grouped options are
 * resolved by an inner when. @JvmStatic lets Java code call them on SettingsItemResources
 * directly. An item that no branch matches falls through to else, which gives 0 from iconResource
 * and an empty string from descriptionText.
 */
package com.solsanor.iptv.scenes.settings

import android.content.Context
import androidx.annotation.DrawableRes
import com.solsanor.iptv.utils.formatUrl
import com.studioapp.nextv.ryzeenflix.R

object SettingsItemResources {

    /**
     * Branch order matters for the nested types. HomeItem and LiveItem are compared by equality,
     * so a TrendingItem or a LiveTvSetting does not match them and reaches its own is branch
     * further down.
     */
    @JvmStatic
    @DrawableRes
    fun iconResource(item: SettingsItem): Int {
        return when (item) {
            // RestorePurchasesItem is a single object and is matched with ==. ConnectAccountItem
            // and PremiumItem hold state, so they are matched by type.
            SettingsItem.AccountItem.RestorePurchasesItem -> R.drawable.ic_restore
            is SettingsItem.AccountItem.ConnectAccountItem -> R.drawable.ic_email
            is SettingsItem.AccountItem.PremiumItem -> R.drawable.ic_crown
            SettingsItem.InterfaceItem.HomeItem -> R.drawable.ic_home
            SettingsItem.InterfaceItem.LiveItem -> R.drawable.ic_livetv
            SettingsItem.InterfaceItem.VodItem -> R.drawable.ic_movie
            // The player entries reuse the live TV and movie icons of the matching interface
            // entries, so the two sections show the same pictures.
            SettingsItem.PlayerItem.LiveTvPlayerItem -> R.drawable.ic_livetv
            SettingsItem.PlayerItem.VodPlayerItem -> R.drawable.ic_movie
            SettingsItem.PlaylistItem.AddPlaylistItem -> R.drawable.ic_multiple_add
            is SettingsItem.PlaylistItem.PlaylistUrlItem -> R.drawable.ic_list
            is SettingsItem.PlaylistItem.EpgUrl -> R.drawable.baseline_link_24
            is SettingsItem.InterfaceItem.HomeItem.TrendingItem -> R.drawable.ic_home
            is SettingsItem.InterfaceItem.LiveItem.LiveTvSetting -> R.drawable.ic_livetv
            is SettingsItem.PlayerItem.PlayerOption -> {
                // AudioLanguage, AutoSubtitles and AutoSubtitlesLanguage share the translate icon.
                // This inner when has no else and is used as a value, so an option added to
                // PlayerOption without a branch here does not compile.
                when (item) {
                    SettingsItem.PlayerItem.PlayerOption.AudioLanguage,
                    SettingsItem.PlayerItem.PlayerOption.AutoSubtitles,
                    SettingsItem.PlayerItem.PlayerOption.AutoSubtitlesLanguage -> R.drawable.ic_translate

                    SettingsItem.PlayerItem.PlayerOption.AutoFrameRate -> R.drawable.ic_afr
                    SettingsItem.PlayerItem.PlayerOption.ShowBuffering -> R.drawable.ic_refresh
                    SettingsItem.PlayerItem.PlayerOption.FFMpeg -> R.drawable.ic_ffmpeg
                    SettingsItem.PlayerItem.PlayerOption.BufferSize -> R.drawable.ic_settings
                    SettingsItem.PlayerItem.PlayerOption.Tunneling -> R.drawable.ic_hardware
                    SettingsItem.PlayerItem.PlayerOption.AudioPassthrough -> R.drawable.ic_sound
                    SettingsItem.PlayerItem.PlayerOption.FastForwardDuration -> R.drawable.ic_forward
                    SettingsItem.PlayerItem.PlayerOption.FastRewindDuration -> R.drawable.ic_rewind
                }
            }
            else -> 0
        }
    }

    /**
     * Returns resolved text rather than a resource id. Some descriptions depend on item state,
     * such as the premium flag, or put a value into a format string.
     */
    @JvmStatic
    fun descriptionText(item: SettingsItem, context: Context): String {
        return when (item) {
            is SettingsItem.AccountItem.ConnectAccountItem -> {
                if (item.isConnected) {
                    context.getString(R.string.my_nextv_account)
                } else {
                    context.getString(R.string.connect_to_my_account)
                }
                ""
            }

            is SettingsItem.AccountItem.PremiumItem -> if (item.isPremium) {
                // The isPremium flag picks between the two status strings: true shows
                // you_are_premium and false shows you_are_not_premium.
                context.getString(R.string.you_are_premium)
            } else {
                context.getString(R.string.you_are_not_premium)
            }

            SettingsItem.AccountItem.RestorePurchasesItem -> context.getString(R.string.restore_purchases_description)
            SettingsItem.InterfaceItem.HomeItem -> context.getString(R.string.settings_interface_home_desc)

            SettingsItem.InterfaceItem.LiveItem -> context.getString(R.string.settings_interface_live_desc)

            SettingsItem.InterfaceItem.VodItem -> context.getString(R.string.settings_interface_vod_desc)

            SettingsItem.PlayerItem.LiveTvPlayerItem -> context.getString(R.string.settings_live_tv_player_desc)

            SettingsItem.PlayerItem.VodPlayerItem -> context.getString(R.string.settings_vod_player_desc)
            // AddPlaylistItem reuses the add_a_playlist label as its description. The next branch
            // runs the playlist URL through formatUrl and inserts it as the format argument of
            // settings_playlist_desc. EpgUrl shows its URL as it is, or an empty string when the
            // URL is null.
            SettingsItem.PlaylistItem.AddPlaylistItem -> context.getString(R.string.add_a_playlist)
            is SettingsItem.PlaylistItem.PlaylistUrlItem -> context.getString(
                R.string.settings_playlist_desc, formatUrl(item.url))

            is SettingsItem.PlaylistItem.EpgUrl -> item.url ?: ""

            is SettingsItem.InterfaceItem.HomeItem.TrendingItem -> {
                // Both trending entries resolve to the same settings_desc_trend text. The inner
                // when still names each entry, so a new TrendingItem must be given a branch before
                // this compiles.
                when (item) {
                    SettingsItem.InterfaceItem.HomeItem.TrendingItem.TmdbTopMovies -> context.getString(
                        R.string.settings_desc_trend)

                    SettingsItem.InterfaceItem.HomeItem.TrendingItem.TmdbTopSeries -> context.getString(
                        R.string.settings_desc_trend)
                }
            }

            is SettingsItem.InterfaceItem.LiveItem.LiveTvSetting -> {
                // Each live TV behaviour setting has its own description. HidePrefixes reads
                // hide_channel_prefixes_desc rather than a settings_desc_ key, so a search or
                // rename by that prefix would miss it.
                when (item) {
                    SettingsItem.InterfaceItem.LiveItem.LiveTvSetting.InvertUpAndDown -> context.getString(
                        R.string.settings_desc_invertUpAndDown)

                    SettingsItem.InterfaceItem.LiveItem.LiveTvSetting.ZapWithUpAndDown -> context.getString(
                        R.string.settings_desc_zapWithUpAndDown)

                    SettingsItem.InterfaceItem.LiveItem.LiveTvSetting.IsolateGroups -> context.getString(
                        R.string.settings_desc_isolateGroups)

                    SettingsItem.InterfaceItem.LiveItem.LiveTvSetting.HideInterfaceAfterSelection -> context.getString(
                        R.string.settings_desc_hideInterfaceAfterSelection)

                    SettingsItem.InterfaceItem.LiveItem.LiveTvSetting.HideDelay -> context.getString(
                        R.string.settings_desc_hideDelay)

                    SettingsItem.InterfaceItem.LiveItem.LiveTvSetting.ZappingDelay -> context.getString(
                        R.string.settings_desc_zappingDelay)

                    SettingsItem.InterfaceItem.LiveItem.LiveTvSetting.HidePrefixes -> context.getString(
                        R.string.hide_channel_prefixes_desc)
                }
            }

            is SettingsItem.PlayerItem.PlayerOption -> {
                // Each player option reads a key made of settings_desc_ followed by the option's
                // name, for example settings_desc_Tunneling.
                when (item) {
                    SettingsItem.PlayerItem.PlayerOption.AudioLanguage -> context.getString(
                        R.string.settings_desc_AudioLanguage)

                    SettingsItem.PlayerItem.PlayerOption.AutoSubtitles -> context.getString(
                        R.string.settings_desc_AutoSubtitles)

                    SettingsItem.PlayerItem.PlayerOption.AutoSubtitlesLanguage -> context.getString(
                        R.string.settings_desc_AutoSubtitlesLanguage)

                    SettingsItem.PlayerItem.PlayerOption.AutoFrameRate -> context.getString(
                        R.string.settings_desc_AutoFrameRate)

                    SettingsItem.PlayerItem.PlayerOption.ShowBuffering -> context.getString(
                        R.string.settings_desc_ShowBuffering)

                    SettingsItem.PlayerItem.PlayerOption.FFMpeg -> context.getString(
                        R.string.settings_desc_FFMpeg)

                    SettingsItem.PlayerItem.PlayerOption.BufferSize -> context.getString(
                        R.string.settings_desc_BufferSize)

                    SettingsItem.PlayerItem.PlayerOption.Tunneling -> context.getString(
                        R.string.settings_desc_Tunneling)

                    SettingsItem.PlayerItem.PlayerOption.AudioPassthrough -> context.getString(
                        R.string.settings_desc_AudioPassthrough)

                    SettingsItem.PlayerItem.PlayerOption.FastForwardDuration -> context.getString(
                        R.string.settings_desc_FastForwardDuration)

                    // FastRewindDuration closes the list of player options. A new option needs a
                    // branch here and also in the inner when of iconResource.
                    SettingsItem.PlayerItem.PlayerOption.FastRewindDuration -> context.getString(
                        R.string.settings_desc_FastRewindDuration)
                }
            }
            else -> ""
        }
    }
}

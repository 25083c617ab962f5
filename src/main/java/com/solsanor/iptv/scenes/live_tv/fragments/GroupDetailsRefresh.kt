/*
 * Reloads the group-details screen's data for a filter, writing the selected set to channelSet,
 * its entries to channels and finally the editable flag. A Category filter parses its value as a
 * numeric category id and lists that category's channels. A Group filter resolves a built-in or
 * custom group and lists its programs. Profiles are loaded first so each entry can carry the name
 * of the playlist profile it came from.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import com.studioapp.nextv.ryzeenflix.R
import content.GroupKind
import content.kind
import content.ContentReference
import content.GroupListItem
import di.injection
import filters.GroupFilters
import fr.nextv.domain.utils.profileOfCategory
import kotlinx.datetime.Clock
import org.kodein.di.instance
import fr.nextv.domain.resolvers.ProfileResolver
import channels.ChannelSort
import livetv.ChannelUiState

internal suspend fun refreshItems(filter: GroupFilters.Filter, fragment: GroupDetailsFragment) {
    // Resolved lazily from the DI container when it is first read on the next line.
    val profileResolver by injection.di.instance<ProfileResolver>()
    val profiles = profileResolver.getProfiles()
    when (filter.type) {
        GroupDetailsFragment.Type.Category -> {
            val category = fragment.categoryResolver.value.getCategory(filter.value.toLong(), false) as ContentReference
            // This is the profile that owns the category; its name, possibly null, is attached to
            // every listed channel.
            val profile = category.id.profileOfCategory(profiles)
            fragment.channelSet.value = category
            // Hidden items are left out of the category listing
            fragment.channels.value =
                fragment.channelResolver.fetch(filter.value.toLong(), ChannelSort.Default, profile)
                    .fold(mutableListOf<ChannelUiState>()) { acc, item ->
                        if (item.hidden) {
                            acc
                        } else {
                            acc += ChannelUiState(category, profile?.name, item)
                            acc
                        }
                    }
        }
        GroupDetailsFragment.Type.Group -> {
            val builtin =
                GroupKind.Builtin.entries.find { it.name == filter.value || it.rowKey == filter.value }
            val kind: GroupKind = builtin ?: GroupKind.Custom(filter.value)
            val (group, programs) = when (kind) {
                is GroupKind.Custom -> {
                    // A custom group that no longer exists leaves the screen untouched
                    val customGroup = fragment.channelResolver.getGroups().find { it.uuid == kind.key }?.let { GroupListItem(kind, it.name, Clock.System.now(), it.channelIds.isEmpty()) } ?: return
                    customGroup to
                            fragment.channelResolver.fetchGroup(null, filter.value)
                }
                GroupKind.Builtin.Favorites -> {
                    GroupListItem(
                        kind,
                        fragment.getString(R.string.my_watchlist),
                        Clock.System.now(),
                        false,
                    ) to fragment.channelResolver.favorites(null, ChannelSort.Default)
                }
                // Recently Added always yields an empty list here.
                GroupKind.Builtin.RecentlyAdded -> {
                    GroupListItem(
                        kind,
                        fragment.getString(R.string.recently_added),
                        Clock.System.now(),
                        false
                    ) to emptyList()
                }
                GroupKind.Builtin.RecentlyWatched -> {
                    GroupListItem(
                        kind,
                        fragment.getString(R.string.recently_watched),
                        Clock.System.now(),
                        false
                    ) to fragment.channelResolver.recentlyWatched(ChannelSort.Default)
                }
            }
            fragment.channelSet.value = group
            fragment.channels.value = programs.map {
                // Each program is matched to a profile by playlist id; with no match, the profile
                // name is null.
                val profile = profiles.firstOrNull { profile -> profile.id == it.playlistId }
                ChannelUiState(group, profile?.name, it)
            }
        }
        else -> {}
    }
    // This also runs for other filter types and then reads the previous channelSet. The early
    // return for a missing custom group skips it, so editable keeps its old value.
    fragment.editable.value = fragment.channelSet.value?.kind is GroupKind.Custom
}

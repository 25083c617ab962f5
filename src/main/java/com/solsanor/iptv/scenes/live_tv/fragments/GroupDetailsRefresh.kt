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
import fr.nextv.domain.resolvers.ProfileResolver as ProResolver
import channels.ChannelSort as ChannelOrder
import livetv.ProgramUiState

internal suspend fun refreshItems(filter: GroupFilters.Filter, fragment: GroupDetailsFragment) {
    val proResolver by injection.di.instance<ProResolver>()
    val channels = proResolver.getProfiles()
    when (filter.type) {
        GroupDetailsFragment.Type.Category -> {
            val category = fragment.categoryResolver.value.getCategory(filter.value.toLong(), false) as ContentReference
            val channelItem = category.id.profileOfCategory(channels)
            fragment.selectedIds.value = category
            // Hidden items are left out of the category listing
            fragment.channels.value =
                fragment.resolver.fetch(filter.value.toLong(), ChannelOrder.Default, channelItem)
                    .fold(mutableListOf<ProgramUiState>()) { acc, item ->
                        if (item.hidden) {
                            acc
                        } else {
                            acc += ProgramUiState(category, channelItem?.name, item)
                            acc
                        }
                    }
        }
        GroupDetailsFragment.Type.Group -> {
            val predefinedId =
                GroupKind.Builtin.entries.find { it.name == filter.value || it.rowKey == filter.value }
            val id: GroupKind = predefinedId ?: GroupKind.Custom(filter.value)
            val (group, programs) = when (id) {
                is GroupKind.Custom -> {
                    // A custom group that no longer exists leaves the screen untouched
                    val customGroup = fragment.resolver.getGroups().find { it.uuid == id.key }?.let { GroupListItem(id, it.name, Clock.System.now(), it.channelIds.isEmpty()) } ?: return
                    customGroup to
                            fragment.resolver.fetchGroup(null, filter.value)
                }
                GroupKind.Builtin.Favorites -> {
                    GroupListItem(
                        id,
                        fragment.getString(R.string.my_watchlist),
                        Clock.System.now(),
                        false,
                    ) to fragment.resolver.favorites(null, ChannelOrder.Default)
                }
                GroupKind.Builtin.RecentlyAdded -> {
                    GroupListItem(
                        id,
                        fragment.getString(R.string.recently_added),
                        Clock.System.now(),
                        false
                    ) to emptyList()
                }
                GroupKind.Builtin.RecentlyWatched -> {
                    GroupListItem(
                        id,
                        fragment.getString(R.string.recently_watched),
                        Clock.System.now(),
                        false
                    ) to fragment.resolver.recentlyWatched(ChannelOrder.Default)
                }
            }
            fragment.selectedIds.value = group
            fragment.channels.value = programs.map {
                val channelItem = channels.firstOrNull { profile -> profile.id == it.playlistId }
                ProgramUiState(group, channelItem?.name, it)
            }
        }
        else -> {}
    }
    fragment.reordering.value = fragment.selectedIds.value?.kind is GroupKind.Custom
}

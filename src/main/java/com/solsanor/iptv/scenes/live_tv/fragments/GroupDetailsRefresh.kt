package com.solsanor.iptv.scenes.live_tv.fragments

import com.studioapp.nextv.ryzeenflix.R
import content.ContentId
import content.ContentReference
import content.GroupListItem
import di.injection
import filters.GroupFilters
import fr.nextv.domain.utils.channelForGroup
import kotlinx.datetime.Clock
import mapping.ProgramChannel
import org.kodein.di.instance
import pro.ProResolver
import sorting.ChannelOrder
import uistate.ProgramUiState

internal suspend fun refreshItems(filter: GroupFilters.Filter, fragment: GroupDetailsFragment) {
    val proResolver by injection.di.instance<ProResolver>()
    val channels = proResolver.getEntries()
    when (filter.type) {
        GroupDetailsFragment.Type.Category -> {
            val category = fragment.categoryResolver.value.getCategory(filter.value.toLong(), false) as ContentReference
            val channelItem = category.id.channelForGroup(channels)
            fragment.selectedIds.value = category
            // Hidden items are left out of the category listing
            fragment.channels.value =
                fragment.channelResolver.value.getChannelsInCategory(filter.value.toLong(), ChannelOrder.Default)
                    .fold(mutableListOf<ProgramUiState>()) { acc, item ->
                        if (item.isHidden) {
                            acc
                        } else {
                            acc += ProgramUiState(category, channelItem?.name, item)
                            acc
                        }
                    }
        }
        GroupDetailsFragment.Type.Group -> {
            val predefinedId =
                ContentId.Predefined.entries.find { it.name == filter.value || it.legacyId == filter.value }
            val id: ContentId = predefinedId ?: ContentId.Custom(filter.value)
            val (group, programs) = when (id) {
                is ContentId.Custom -> {
                    // A custom group that no longer exists leaves the screen untouched
                    val customGroup = fragment.channelResolver.value.getGroups().find { it.id == id } ?: return
                    customGroup to
                            fragment.channelResolver.value.getChannelsInGroup(null, filter.value)
                }
                ContentId.Predefined.Favorites -> {
                    GroupListItem(
                        id,
                        fragment.getString(R.string.my_watchlist),
                        Clock.System.now(),
                        false,
                    ) to fragment.channelResolver.value.getFavorites(null, ChannelOrder.Default)
                }
                ContentId.Predefined.RecentlyAdded -> {
                    GroupListItem(
                        id,
                        fragment.getString(R.string.recently_added),
                        Clock.System.now(),
                        false
                    ) to emptyList()
                }
                ContentId.Predefined.RecentlyWatched -> {
                    GroupListItem(
                        id,
                        fragment.getString(R.string.recently_watched),
                        Clock.System.now(),
                        false
                    ) to fragment.channelResolver.value.getRecentlyWatched(ChannelOrder.Default)
                }
            }
            fragment.selectedIds.value = group
            fragment.channels.value = programs.map {
                val channelItem = ProgramChannel.find(it, channels)
                ProgramUiState(group, channelItem?.name, it)
            }
        }
        else -> {}
    }
    fragment.reordering.value = fragment.selectedIds.value?.id is ContentId.Custom
}

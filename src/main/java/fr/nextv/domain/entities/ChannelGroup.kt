package fr.nextv.domain.entities

import kotlinx.serialization.Serializable

// A group of channels the user made (a custom channel set), kept with its playlist: its key, its name, its channels in order
@Serializable
data class ChannelGroup(val uuid: String, val name: String, val channelIds: List<Long> = emptyList())

package app.vod.details

import actions.ContentItem

// An action of the episode quick actions: its icon, its label, what it does
data class ActionItem(val id: String, val imageResId: Int, val title: String, val action: () -> Unit) : ContentItem

// The title above the actions
data class HeaderItem(val title: String) : ContentItem

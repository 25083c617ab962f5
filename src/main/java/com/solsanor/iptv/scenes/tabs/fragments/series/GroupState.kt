package com.solsanor.iptv.scenes.tabs.fragments.series

// An entry of a tab's group list: a fixed entry (Home) or a content group (a category)
sealed class GroupState {
    data class CategoryState(val kind: CategoryKind) : GroupState() {
        enum class CategoryKind { Home }
    }

    data class ContentState(val content: Any) : GroupState()
}

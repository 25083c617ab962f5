package model

import kotlinx.serialization.Serializable

@Serializable
// parentId: the category a subcategory is nested in (Xtream Codes' parent_id), 0 for none
data class Category(val id: Long, override val name: String, val type: Type, val hidden: Boolean = false, val parentId: Long = 0) : NamedContent {
    // A category of no channel; the categories resolver tells it
    @kotlinx.serialization.Transient override val isEmpty: Boolean = false

    enum class Type { Live, Movies, Series }
}

// A category as the channel rows' binder names it (content.ContentReference elsewhere)
typealias ContentReference = Category

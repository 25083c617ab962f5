package model

import kotlinx.serialization.Serializable
import yg.NamedContent

@Serializable
data class Category(val id: Long, override val name: String, val type: Type, val hidden: Boolean = false) : NamedContent {
    enum class Type { Live, Movies, Series }
}

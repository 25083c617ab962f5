package model

import kotlinx.serialization.Serializable

@Serializable
data class Category(val id: Long, val name: String, val type: Type, val hidden: Boolean = false) {
    enum class Type { Live, Movies, Series }
}

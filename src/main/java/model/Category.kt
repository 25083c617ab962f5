package model

data class Category(val id: Long, val name: String, val type: Type) {
    enum class Type { Live, Movies, Series }
}

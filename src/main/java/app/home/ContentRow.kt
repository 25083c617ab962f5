package app.home

import home.RowStyle
import kotlinx.coroutines.flow.Flow

// A row of a home tab: its title and the cards its items flow into
data class ContentRow(
    val id: String,
    val title: String,
    val items: Flow<Any>,
    val style: RowStyle,
    val allowAppend: Boolean,
    val size: Size,
) {
    enum class Size { Small, Medium }
}

package home

// How a row's cards are drawn
enum class RowStyle { Simple }

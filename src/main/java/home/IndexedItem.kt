package home

// An item with its rank in its row (trending rows)
data class IndexedItem(val index: Int, val item: Any)

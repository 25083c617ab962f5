package app.settings.ui

// One value of a choice, boxed so that a null value can be chosen too
data class ValueItem<T>(val value: T)

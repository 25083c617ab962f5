package app.epg.holders

// The item of a programme list that has no programme: EpgEmptyStateFactory shows it
object EpgEmptyStateItem

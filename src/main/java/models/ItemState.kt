package models

import kotlinx.serialization.Serializable

// Whether a playlist is kept in sync with the NexTV account
@Serializable
sealed class ItemState {
    @Serializable
    object Active : ItemState()

    @Serializable
    object Inactive : ItemState()
}

package com.solsanor.iptv.utils.premium

// What the store says of the user: premium on this device, premium elsewhere, or not premium
object PremiumEntities {
    enum class AuthorizationStatus { DeviceAuthorized, DeviceNotAuthorized, NotAuthorized }

    data class UserStatus(val authorization: AuthorizationStatus)

    // A NexTV+ product of the store, as its offers page lists it
    data class Offer(val title: String, val price: String)
}

// The premium status, and the stand-in for the billing service (no store here): it answers unpaid
package com.solsanor.iptv.utils.premium

import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import com.solsanor.iptv.utils.premium.PremiumEntities.Offer
import com.solsanor.iptv.utils.premium.PremiumEntities.UserStatus

// The NexTV+ status of this device, as the billing service answers it
class PremiumManager(private val billing: BillingStandIn) {
    suspend fun getUserStatus(): UserStatus = UserStatus(billing.authorization)

    // Asks the store again for what this account bought
    suspend fun restorePurchases(): UserStatus = UserStatus(billing.restorePurchases())

    suspend fun offers(): List<Offer> = billing.offers

    // Asks the store to buy the offer; the status as the store answers then
    suspend fun purchase(offer: Offer): UserStatus = UserStatus(billing.purchase(offer))
}

// Stand-in for the billing service (no store in this build): always unpaid, unless a test sets another answer
class BillingStandIn {
    var authorization: AuthorizationStatus = AuthorizationStatus.NotAuthorized

    // Nothing was bought from this store: the answer stays the same
    suspend fun restorePurchases(): AuthorizationStatus = authorization

    // The NexTV+ products the store offers
    val offers = listOf(Offer("NexTV+ 1 month", "2.99 €"), Offer("NexTV+ 1 year", "19.99 €"))

    // Asked to buy an offer: no purchase completes here, the answer stays the same
    suspend fun purchase(offer: Offer): AuthorizationStatus = authorization
}

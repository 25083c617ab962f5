// The premium status, and the stand-in for the billing service (no store here): it answers unpaid
package com.solsanor.iptv.utils.premium

import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import com.solsanor.iptv.utils.premium.PremiumEntities.UserStatus

// The NexTV+ status of this device, as the billing service answers it
class PremiumManager(private val billing: BillingStandIn) {
    suspend fun getUserStatus(): UserStatus = UserStatus(billing.authorization)

    // Asks the store again for what this account bought
    suspend fun restorePurchases(): UserStatus = UserStatus(billing.restorePurchases())
}

// Stand-in for the billing service (no store in this build): always unpaid, unless a test sets another answer
class BillingStandIn {
    var authorization: AuthorizationStatus = AuthorizationStatus.NotAuthorized

    // Nothing was bought from this store: the answer stays the same
    suspend fun restorePurchases(): AuthorizationStatus = authorization
}

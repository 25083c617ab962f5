package subscription

import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import com.solsanor.iptv.utils.premium.PremiumEntities.UserStatus

// The billing stand-in: no store here, so the user is not premium (a test may say otherwise)
class PremiumResolver {
    var authorization = AuthorizationStatus.NotAuthorized

    fun getUserStatus(): UserStatus = UserStatus(authorization)
}

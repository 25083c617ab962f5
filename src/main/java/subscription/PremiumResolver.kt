package subscription

// The live TV's name for the premium status service
typealias PremiumResolver = com.solsanor.iptv.utils.premium.PremiumManager

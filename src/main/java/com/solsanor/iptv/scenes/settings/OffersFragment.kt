package com.solsanor.iptv.scenes.settings

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.settings.ui.BasePreferenceFragment
import app.settings.ui.collectSettings
import com.solsanor.iptv.utils.premium.PremiumEntities.AuthorizationStatus
import com.solsanor.iptv.utils.premium.PremiumEntities.Offer
import com.solsanor.iptv.utils.premium.PremiumManager
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import dialogs.AlertDialogBuilder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

// The NexTV+ offers of the Play Store ("/offers"): each offer with its price; choosing one asks the store to buy it
class OffersFragment : BasePreferenceFragment() {
    private val premium: PremiumManager by inject()

    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val data = refreshTrigger.mapLatest { _: UUID ->
            listOf(SettingsItem.PreferenceCategory(getString(R.string.nextv_plus))) + premium.offers().map { offer ->
                SettingsItem.SettingsAction(offer.title, summary = offer.price, action = { buy(offer) })
            }
        }
        scope.launch(Dispatchers.IO) { collectSettings(data, fragment = this@OffersFragment) }
    }

    // Once bought, back to the settings, which show NexTV+ enabled; else the store did not complete the purchase
    private fun buy(offer: Offer) {
        lifecycleScope.launch {
            if (premium.purchase(offer).authorization == AuthorizationStatus.DeviceAuthorized) {
                findNavController().popBackStack()
            } else {
                AlertDialogBuilder(requireContext(), 0)
                    .setTitle(offer.title)
                    .setMessage(R.string.purchase_not_completed)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show()
            }
        }
    }
}

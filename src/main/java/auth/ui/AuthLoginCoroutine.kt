package auth.ui

import androidx.navigation.fragment.findNavController
import app.databinding.AuthBinding
import com.solsanor.iptv.scenes.tabs.fragments.AuthFragment
import com.solsanor.iptv.utils.fetchLoginData
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.delay

/**
 * Coroutine for login with the data of the auth binding
 */
suspend fun AuthFragment.login(binding: AuthBinding) {
    try {
        loadingState.value = true
        delay(2000L)
        resolver.value.authenticate(
            fetchLoginData { buildAuthSource(binding = binding) }
        )

        findNavController().m()
    } catch (e: Throwable) {
        errorDialog?.setMessage(getString(R.string.an_error_occured, e.message))
        errorDialog?.show()
    }
}

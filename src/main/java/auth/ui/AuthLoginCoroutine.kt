/*
 * Logs in from the auth form: it sets the loading state, waits two seconds, passes the typed
 * username and password to the resolver, and pops the navigation back stack on success; any
 * failure clears loading and shows the error message in errorDialog.
 */
package auth.ui

import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.databinding.FragmentAuthBinding
import com.solsanor.iptv.scenes.tabs.fragments.AuthFragment
import com.solsanor.iptv.utils.fetchLoginData
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.delay

/**
 * Coroutine for login with the data of the auth binding
 */
suspend fun AuthFragment.login(binding: FragmentAuthBinding) {
    try {
        loadingState.value = true
        delay(2000L)
        resolver.authenticate(
            fetchLoginData { buildAuthSource(binding = binding) }
        )

        findNavController().popBackStack()
    } catch (e: Throwable) {
        // Loading is cleared only here; on success the screen is left instead.
        loadingState.value = false
        errorDialog?.setMessage(getString(R.string.an_error_occured, e.message))
        errorDialog?.show()
    }
}

// The e-mail and password typed in the form
fun AuthFragment.buildAuthSource(binding: FragmentAuthBinding) =
    binding.usernameText.text.toString() to binding.passwordText.text.toString()

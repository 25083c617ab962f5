package auth.ui

import androidx.activity.result.IntentSenderRequest
import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.scenes.tabs.fragments.AuthFragment
import com.solsanor.iptv.utils.FirebaseAuthRequest
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.delay

/**
 * Coroutine for sign in through a Firebase auth request
 */
suspend fun AuthFragment.signIn() {
    // Guards against starting a second sign-in while one is already loading.
    if (loadingState.value) return
        try {
            // set loading state to true
            loadingState.value = true
            // delay for 2 seconds
            delay(2000L)
            resultIntent.value = null
            // The cast fails unless the resolver returns a FirebaseAuthRequest; that failure lands
            // in the catch below.
            val request = resolver.createRequest() as FirebaseAuthRequest

            // show sign in intent
            senderLauncher.launch(
                IntentSenderRequest.Builder(request.intent.intentSender).build()
            )

            // Authentication runs only after the sign-in sender has been launched.
            resolver.authenticate(request)
            findNavController().popBackStack()
        } catch (e: Throwable) {
            loadingState.value = false
            errorDialog?.setMessage(getString(R.string.an_error_occured, e.message))
            errorDialog?.show()
        }
}

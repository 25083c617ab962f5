// Stand-in for the NexTV sign-in service (Google, Apple, Firebase e-mail): no such service in this build.
// It opens no sign-in menu and refuses every sign-in, so the account stays signed out (cloud.AccountRepository)
package fr.nextv.domain.resolvers.auth

import android.content.Intent
import com.solsanor.iptv.scenes.tabs.fragments.AuthFragment
import com.solsanor.iptv.scenes.tabs.fragments.GoogleDialog

class AuthResolver {
    // The sign-in service's own menu, to launch for a result: none without the service
    fun requestSignInAuthenticationMenu(fragment: AuthFragment): Intent? = null

    fun requestDiscardResolverMenu(fragment: AuthFragment): Intent? = null

    suspend fun createRequest(): Any = throw IllegalStateException(REFUSED)

    suspend fun authenticate(request: Any): Unit = throw IllegalStateException(REFUSED)

    // The Google web sign-in of the dialog: never answered, nothing signs in
    suspend fun loadGoogleDialogState(dialog: GoogleDialog) = Unit

    companion object {
        const val REFUSED = "no sign-in service on this device"
    }
}

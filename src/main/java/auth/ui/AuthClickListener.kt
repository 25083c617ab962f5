/*
 * Handles clicks on the auth screen by action code: 0 opens AppleDialog through the fragment's
 * parent fragment manager, and any other value shows the fragment's errorDialog with an
 * information title and a go-to-companion message.
 */
package auth.ui

import android.view.View
import com.solsanor.iptv.scenes.tabs.fragments.AppleDialog
import com.solsanor.iptv.scenes.tabs.fragments.AuthFragment
import com.studioapp.nextv.ryzeenflix.R

/**
 * Click listener for authentication fragment views.
 */
class AuthClickListener(val fragment: AuthFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            when (action) {
                0 -> AppleDialog().show(
                    parentFragmentManager,
                    "AppleDialog"
                )

                else -> errorDialog?.setMessage(getString(R.string.go_to_companion))
                    .also { errorDialog?.setTitle(getString(R.string.information)) }
                    .also { errorDialog?.show() }
            }
        }
    }
}

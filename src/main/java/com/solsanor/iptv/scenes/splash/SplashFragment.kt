/*
 * Hosts the splash screen as a Compose view in a dark Material theme, and gives it the activity,
 * cast to LegacyActivity, and the nav controller.
 */
package com.solsanor.iptv.scenes.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.solsanor.iptv.LegacyActivity

// The Start route: hosts the splash screen
class SplashFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme(darkColorScheme()) {
                    // The cast throws ClassCastException if the fragment is hosted by any other
                    // activity.
                    SplashScreenView(requireActivity() as LegacyActivity, findNavController())
                }
            }
        }
}

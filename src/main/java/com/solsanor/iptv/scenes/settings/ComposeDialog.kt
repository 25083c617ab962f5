/*
 * Hosts a composable in a dialog fragment that fills the screen. onCreateDialog wraps a
 * ComposeView in a ComponentDialog. It sets up the window with a translucent black backdrop and an
 * optional blur, then sets the view and stretches the window to full size. Blur needs API 31 or
 * later and the blurBackground preference; without it, the backdrop is more opaque.
 */
package com.solsanor.iptv.scenes.settings

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.fragment.app.DialogFragment
import com.solsanor.iptv.NexTvApplication
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import display.applyBlurBehind
import preferences.LiveTvPreferences

class ComposeDialog(
    val content: @Composable () -> Unit
) : DialogFragment(), Density by NexTvApplication.density {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val preferences: LiveTvPreferences by inject()
        // This is true only on Android 12 (API 31) and later when the preference is enabled. The
        // later SDK checks just repeat this condition.
        val blurBehind =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && preferences.blurBackground
        return ComponentDialog(requireContext(), R.style.FullScreenDialog).apply {
            val composeView = ComposeView(context).also { view ->
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The composable receives this ComponentDialog through DialogContextHolder, and
                // also receives the fragment itself.
                view.setContent(DialogContent(DialogContextHolder(this@apply), this@ComposeDialog))
            }

            window!!.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // A dim amount of 0 turns off the system dimming, so the semi-transparent
                // background drawable set below does all the darkening.
                setDimAmount(0f)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && blurBehind) {
                    addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                    attributes.applyBlurBehind()
                }
                // For example, with blur the backdrop is black at 65% opacity so the blurred
                // content shows through, and without blur it is black at 85%.
                val alpha =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && blurBehind) 0.65f else 0.85f

                setBackgroundDrawable(
                    ColorDrawable(
                        Color.Black
                            .copy(alpha = alpha)
                            .toArgb()
                    )
                )

                // must run before the content view is set
                requestFeature(Window.FEATURE_NO_TITLE)
            }

            setContentView(composeView)

            // The window fills the screen in both directions, and gravity END anchors it to the
            // trailing edge. This runs after setContentView.
            window?.setGravity(Gravity.END)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        }
    }

}

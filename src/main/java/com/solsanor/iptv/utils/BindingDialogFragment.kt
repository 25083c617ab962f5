/*
 * Base for full-screen dialog fragments whose content comes from a ViewBinding inflater passed to
 * the constructor. onCreateDialog inflates the binding and lets the subclass wire it through
 * onBindDialog. It then styles the window with a translucent black background and, where supported
 * and enabled, a blur behind it. The binding is held from dialog creation until the view is
 * destroyed, and onScopeCreated gives subclasses a coroutine scope that lives only while the
 * fragment is resumed.
 */
package com.solsanor.iptv.utils

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.solsanor.iptv.NexTvApplication
import com.studioapp.nextv.ryzeenflix.R
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import preferences.LiveTvPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import di.inject

abstract class BindingDialogFragment<Binding: ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> Binding
): DialogFragment(), Density by NexTvApplication.density {
    /**
     * Null before onCreateDialog and after onDestroyView, so subclasses must not hold it beyond
     * that window.
     */
    var binding: Binding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val preferences: LiveTvPreferences by inject()
        // Blur needs API 31 (S) and the user preference. The same flag selects the lighter
        // background alpha, 0.65 instead of 0.75.
        val blur = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && preferences.blurBackground
        val binding = inflater.invoke(layoutInflater, null, false).apply {
            // Tags the root with this fragment's NavController, so code that has only a view
            // inside the dialog can still navigate.
            root.setTag(R.id.nav_controller_view_tag, findNavController())
        }
        this.binding = binding
        val dialog = ComponentDialog(requireContext(), R.style.FullScreenDialog)
        binding.onBindDialog(dialog)
        val window = dialog.window!!
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0f)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && blur) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window.attributes = window.attributes.apply { blurBehindRadius = 32 }
        }
        val surfaceColor = Color.Black.copy(alpha = if(blur) 0.65f else 0.75f).toArgb()
        window.setBackgroundDrawable(ColorDrawable(surfaceColor))
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        window.setGravity(Gravity.END)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The block runs each time the fragment reaches RESUMED and is cancelled when it drops
            // below, so onScopeCreated may be called several times, each time with a fresh scope.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                onScopeCreated(this)
            }
        }
    }

    /**
     * Final so that no subclass can skip releasing the binding.
     */
    final override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    open fun Binding.onBindDialog(dialog: ComponentDialog) = Unit

    open fun onScopeCreated(scope: CoroutineScope) = Unit
}

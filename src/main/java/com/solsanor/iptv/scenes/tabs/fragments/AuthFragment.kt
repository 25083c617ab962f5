/*
 * Shows sign-in choices and hands the resulting data to callers of SignInResultSource. Clicks ask
 * AuthResolver for an intent. When one is returned, resultLauncher starts it, and the shared
 * resultCallback stores the returned data in resultIntent, where observeResult picks it up.
 * Failures are reported through errorDialog, which is built in onAttach and so exists before any
 * click can reach it. It is dismissed in onDestroyView. While loadingState is true, the root view
 * is disabled.
 */
package com.solsanor.iptv.scenes.tabs.fragments

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import auth.ui.login
import androidx.appcompat.app.AlertDialog
import com.solsanor.iptv.databinding.FragmentAuthBinding
import com.solsanor.iptv.utils.BaseBindingFragment
import com.solsanor.iptv.utils.SignInResultSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.studioapp.nextv.ryzeenflix.R
import di.inject
import fr.nextv.domain.resolvers.auth.AuthResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AuthFragment : BaseBindingFragment<FragmentAuthBinding>(AuthFragmentInflater), SignInResultSource {

    /**
     * Starts as null. The first non-null value set here releases observeResult, and later results
     * replace it without going back to null.
     */
    internal val resultIntent = MutableStateFlow<Intent?>(null)

    /**
     * Collected in launchRestartableJobs, which disables the root view for as long as this is
     * true.
     */
    internal val loadingState = MutableStateFlow(false)

    internal var errorDialog: AlertDialog? = null

    internal val resolver: AuthResolver by inject()

    private val resultCallback =
        ActivityResultCallback<ActivityResult> { result ->
            runCatching {
                // If the result carries no data Intent, the !! throws. runCatching turns that into
                // a failure, and the dialog then shows the exception message.
                resultIntent.value = result.data!!
            }.onFailure {
                errorDialog?.setMessage(getString(R.string.an_error_occured, it.message))
                errorDialog?.show()
            }
        }

    internal val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)

    // The Firebase sign-in screen is launched from its pending intent's sender
    internal val senderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), resultCallback)

    override fun onDestroyView() {
        // Dismissing here keeps a dialog that is still showing from outliving the fragment's view.
        errorDialog?.dismiss()
        super.onDestroyView()
    }

    override fun FragmentAuthBinding.setupViews() {
        google.setOnClickListener {
            GoogleDialog().show(parentFragmentManager, null)
        }

        signin.setOnClickListener {
            // A non-null intent starts the resolver's screen. Null falls back to login on the
            // view's lifecycle scope, so that job ends with the view.
            resolver.requestSignInAuthenticationMenu(this@AuthFragment)?.let { signIntent ->
                resultLauncher.launch(signIntent)
            } ?: viewLifecycleOwner.lifecycleScope.launch { login(this@setupViews) } // no service menu: the e-mail form's data
        }

        skip.setOnClickListener {
            // Only launched when the resolver returns an intent. On null the click does nothing.
            resolver.requestDiscardResolverMenu(this@AuthFragment)?.let { signOutIntent ->
                resultLauncher.launch(signOutIntent)
            }
        }

        setting.setOnClickListener {
            AppleDialog().show(parentFragmentManager, null)
        }

        apple.setOnClickListener {
            AppleDialog().show(parentFragmentManager, null)
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            // Each new loading value is applied on the main thread. If the view is gone, the
            // update is skipped.
            loadingState.collectLatest { isLoading ->
                view?.isEnabled = !isLoading
            }
        }
    }

    // Suspends until an activity result carrying data has been received.
    override suspend fun observeResult(): Intent = resultIntent.asStateFlow().filterNotNull().first()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Rebuilt on each attach with an empty message. The result callback fills in the message
        // before each show, and OK dismisses the dialog through this field.
        errorDialog = MaterialAlertDialogBuilder(context).apply {
            setTitle(R.string.information)
            setMessage("")
            setPositiveButton(R.string.ok) { _, _ ->
                errorDialog?.dismiss()
            }
        }.create()
    }
}

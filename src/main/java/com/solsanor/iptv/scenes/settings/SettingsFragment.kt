/*
 * Shows the settings screen as a dialog and hosts a SettingsHostFragment as a child in the
 * R.id.navigationFragment container. The child is created in onCreate, added in onResume, removed
 * in onPause and released in onDestroy. When the base class supplies a coroutine scope, three IO
 * coroutines hand this fragment to the activity-scoped SettingsViewModel. Dialog key events go to
 * a SettingsKeyListener.
 */
package com.solsanor.iptv.scenes.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import app.settings.ui.SettingsKeyListener
import app.settings.ui.SettingsViewModel
import com.solsanor.iptv.databinding.FragmentSettingsBinding
import com.solsanor.iptv.utils.BindingDialogFragment
import com.studioapp.nextv.ryzeenflix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Category
import model.Profile

class SettingsFragment : BindingDialogFragment<FragmentSettingsBinding>(
    SettingsInflater
) {
    /**
     * Scoped to the hosting activity, so this dialog shares the activity's SettingsViewModel
     * instance instead of getting its own.
     */
    private val viewModel by activityViewModels<SettingsViewModel>()

    /**
     * Binding factory passed to the base class constructor; it forwards all three arguments
     * unchanged to the generated inflate.
     */
    private object SettingsInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSettingsBinding> {
        override fun invoke(
            inflater: LayoutInflater, container: ViewGroup?, attach: Boolean
        ): FragmentSettingsBinding {
            return FragmentSettingsBinding.inflate(
                inflater, container, attach
            )
        }
    }

    override fun FragmentSettingsBinding.onBindDialog(dialog: ComponentDialog) {
        tvCurrentPlaylist.setSelected(true)
    }

    private var contentFragment: SettingsHostFragment? = null

    override fun onScopeCreated(scope: CoroutineScope) {
        // Copied into locals so the IO lambdas capture plain values and do not read the
        // activityViewModels delegate from a background thread.
        val viewModel = viewModel
        val fragment = this
        // Each observer runs in its own coroutine, so the three run concurrently; in one
        // coroutine, a call that never returned would stop the later ones from starting.
        scope.launch(Dispatchers.IO) {
            viewModel.observeSelection(fragment)
        }

        scope.launch(Dispatchers.IO) {
            viewModel.observeContent(fragment)
        }
        scope.launch(Dispatchers.IO) {
            viewModel.observeUpdates(fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentFragment = SettingsHostFragment()

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(SettingsKeyListener(this))
        return dialog
    }


    override fun onDestroy() {
        super.onDestroy()
        contentFragment = null
    }

    override fun onResume() {
        super.onResume()
        // Adds the child only when it is not already attached, so the same instance is never added
        // a second time.
        contentFragment?.let { fragment ->
            if (!fragment.isAdded) {
                childFragmentManager.commit {
                    add(R.id.navigationFragment, fragment)
                }
            }
        }
    }

    override fun onPause() {
        // Removed before super.onPause, which pairs with the add in onResume, so each resume finds
        // the child detached and adds it again.
        val content = contentFragment ?: return
        if (content.isAdded) {
            childFragmentManager.commit {
                remove(content)
            }
        }
        super.onPause()
    }

    abstract class ApiPaths {
        object CategoryPaths : ApiPaths() {
            fun buildCategoryPath(profile: Profile, type: Category.Type): String {
                // Concatenates the profile id and the type's string form; for id 7 and a type
                // printing as LIVE this gives /playlist/7/categories/LIVE/.
                return "/playlist/" + profile.id + "/categories/" + type + "/"
            }
        }
    }

    companion object {
        const val DEFAULT_TAB: Int = 0
    }

}

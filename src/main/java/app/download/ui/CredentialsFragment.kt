/*
 * Collects server credentials from the user and hands them to the activity-scoped setup view
 * model. The view setup fills a host spinner from the injected configuration and, on submit,
 * builds an account and asks the view model to move on to playlists. A restartable job mirrors a
 * loading flag onto an information dialog.
 */
package app.download.ui

import dialogs.AlertDialogBuilder
import androidx.fragment.app.activityViewModels
import com.solsanor.iptv.scenes.create_profile.SetupViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.FragmentCredentialsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import android.widget.ArrayAdapter
import core.AppConfig
import di.inject
import fr.nextv.domain.resolvers.DeviceInitResolver

class CredentialsFragment : BaseBindingFragment<FragmentCredentialsBinding>(FragmentCredentialsBinding::inflate) {

    /**
     * Scoped to the activity, so the account assigned here lives on the view model the hosting
     * activity owns.
     */
    private val viewModel: SetupViewModel by activityViewModels()
    private val loading = MutableStateFlow(false)

    /**
     * Built lazily on first access, because requireContext only works once the fragment is
     * attached.
     */
    val infoDialog by lazy {
        AlertDialogBuilder(requireContext(), 0)
            .apply {
                setTitle(R.string.information)
                setMessage("")
            }
            .setPositiveButton(R.string.got_it) { _, _ -> }
            .create()
    }

    override fun FragmentCredentialsBinding.setupViews() {
        hostText.adapter = ArrayAdapter(root.context, android.R.layout.simple_spinner_item, inject<AppConfig>().value.hosts)
        submit.setOnClickListener {
            // The selected host and both text fields are read at click time, not when the views
            // are set up.
            viewModel.account = DeviceInitResolver.account(hostText.selectedItem.toString(), usernameText.text.toString(), passwordText.text.toString())
            viewModel.goPlaylists(requireActivity(), true)
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            // The isShowing checks keep repeated values from showing or dismissing the dialog
            // twice.
            loading.collectLatest {
                if (it) {
                    if (!infoDialog.isShowing)
                        infoDialog.show()
                } else if (infoDialog.isShowing) {
                    infoDialog.dismiss()
                }
            }
        }
    }
}

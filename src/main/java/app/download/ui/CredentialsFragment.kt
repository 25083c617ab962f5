package app.download.ui

import alertdialog.AlertDialogBuilder
import androidx.fragment.app.activityViewModels
import com.solsanor.iptv.scenes.create_profile.SetupViewModel
import com.solsanor.iptv.utils.BaseBindingFragment
import com.studioapp.nextv.ryzeenflix.R
import databinding.FragmentCredentialsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CredentialsFragment : BaseBindingFragment<FragmentCredentialsBinding>(FragmentCredentialsBinding::inflate) {

    private val viewModel: SetupViewModel by activityViewModels()
    private val loading = MutableStateFlow(false)

    private val infoDialog by lazy {
        AlertDialogBuilder(requireContext(), 0)
            .apply {
                setTitleRes(R.string.information)
                params.message = ""
            }
            .setPositiveButton(R.string.got_it) { _, _ -> }
            .create()
    }

    override fun FragmentCredentialsBinding.setupViews() {
        continueButton.setOnClickListener {
            viewModel.goPlaylists(requireActivity(), true)
        }
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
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

package multichoice

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.settings.ui.SettingsViewModel
import androidx.navigation.fragment.findNavController
import app.settings.ui.BasePreferenceFragment
import com.solsanor.iptv.scenes.settings.SettingsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The values of a choice ("/multi_choice?request_id={request_id}"), the chosen one ticked; picking one stores it and goes back
class MultiChoiceFragment : BasePreferenceFragment() {
    private val settingsViewModel by activityViewModels<SettingsViewModel>()

    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        val requestId = requireArguments().getString("request_id")
        val choice = findNavController().currentBackStackEntry?.savedStateHandle
            ?.get<SettingsItem.MultiChoice>("multi_choice_data_for_$requestId") ?: return
        val item = choice.item
        // The title comes with the choice, after the host named the page
        settingsViewModel.title.value = choice.title
        submitItems(item.values.indices.map { index ->
            SettingsItem.SettingsToggle(
                true,
                title = item.label(index),
                value = item.isSelected(index),
                onCheckedChange = {
                    lifecycleScope.launch {
                        item.select(index)
                        findNavController().popBackStack()
                    }
                },
            )
        })
    }
}

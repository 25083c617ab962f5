package app.settings.ui

import androidx.lifecycle.ViewModel
import com.solsanor.iptv.scenes.settings.SettingsFragment
import di.inject
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

// The settings dialog's state, shared by the dialog and its pages (activity-scoped)
class SettingsViewModel : ViewModel() {
    // The title of the page shown
    val title = MutableStateFlow("")

    // Shows the title of the page shown in the dialog's header
    suspend fun observeSelection(fragment: SettingsFragment) {
        title.collect { text -> withContext(Dispatchers.Main) { fragment.binding?.title?.text = text } }
    }

    // Shows the playlist in use under the title
    suspend fun observeContent(fragment: SettingsFragment) {
        val profiles: ProfileResolver by inject()
        profiles.observeProfiles().collect { list ->
            val name = list.firstOrNull { it.active }?.name.orEmpty()
            withContext(Dispatchers.Main) { fragment.binding?.tvCurrentPlaylist?.text = name }
        }
    }

    // No update service reports to the settings in this build
    suspend fun observeUpdates(fragment: SettingsFragment) = Unit
}

package app.settings.ui

import androidx.lifecycle.ViewModel
import com.solsanor.iptv.scenes.settings.SettingsFragment
import com.solsanor.iptv.scenes.settings.SettingsItem
import com.solsanor.iptv.scenes.settings.SettingsItemResources
import di.inject
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

// The settings dialog's state, shared by the dialog and its pages (activity-scoped)
class SettingsViewModel : ViewModel() {
    // The title of the page shown
    val title = MutableStateFlow("")

    // The menu key of the row in focus
    val selection = MutableStateFlow<SettingsItem?>(null)

    // Shows the title of the page shown in the dialog's header, and the icon and description of the row in focus
    suspend fun observeSelection(fragment: SettingsFragment) {
        combine(title, selection, ::Pair).collect { (text, item) ->
            withContext(Dispatchers.Main) {
                val binding = fragment.binding ?: return@withContext
                binding.title.text = text
                val icon = item?.let(SettingsItemResources::iconResource) ?: 0
                if (icon != 0) binding.img.setImageResource(icon) else binding.img.setImageDrawable(null)
                binding.desc.text = item?.let { SettingsItemResources.descriptionText(it, binding.root.context) }
            }
        }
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

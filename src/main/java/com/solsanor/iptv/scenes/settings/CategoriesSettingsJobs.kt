/*
 * Gathers the categories page's pieces around one list, fragment.categoriesState. The quick
 * actions and each row's toggle replace that list with edited copies. CategoriesListCollector
 * redraws the page from every list it receives. SaveCategoriesJob stores the list as it stands
 * when Back is pressed, and nothing is stored before that.
 */
package com.solsanor.iptv.scenes.settings

import androidx.navigation.fragment.findNavController
import di.inject
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import model.Category

// The categories page's pieces: its quick actions, its rows (a ✓ on each category shown) and the save on Back

class SelectAllAction(private val fragment: CategoriesSettingsFragment) : () -> Unit {
    /**
     * Assigns a new list rather than editing the old one, so the StateFlow emits and the collector
     * redraws. If every category is already shown, the new list is equal and nothing emits.
     */
    override fun invoke() {
        fragment.categoriesState.value = fragment.categoriesState.value.map { it.copy(hidden = false) }
    }
}

class DeselectAllAction(private val fragment: CategoriesSettingsFragment) : () -> Unit {
    /**
     * Same as SelectAllAction, but hides every category.
     */
    override fun invoke() {
        fragment.categoriesState.value = fragment.categoriesState.value.map { it.copy(hidden = true) }
    }
}

// The categories as the user changes them
class CategoriesStateUpdater(
    private val state: MutableStateFlow<List<Category>>,
    private val fragment: CategoriesSettingsFragment,
) : Flow<List<Category>> by state

// Shows the quick actions, then a check-mark row per category
class CategoriesListCollector(
    private val fragment: CategoriesSettingsFragment,
    private val headerItems: List<SettingsItem>,
) : suspend (List<Category>) -> Unit {
    /**
     * Header items come first, then one toggle per category in list order; an empty list leaves
     * only the header.
     */
    override suspend fun invoke(categories: List<Category>) {
        fragment.submitItems(headerItems + categories.map { category ->
            SettingsItem.SettingsToggle(
                true,
                title = category.name,
                value = !category.hidden,
                onCheckedChange = { shown ->
                    fragment.categoriesState.value = fragment.categoriesState.value.map {
                        // Matches by id against the current list rather than the captured one, so
                        // earlier toggles are kept. A switch turned on (shown = true) sets hidden
                        // to false.
                        if (it.id == category.id) it.copy(hidden = !shown) else it
                    }
                },
            )
        })
    }
}

// Back on the categories page: stores the hidden categories with the playlist, then goes back
class SaveCategoriesJob(private val fragment: CategoriesSettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the work and cleared on the main thread once saving ends.
        fragment.isSaving.value = true
        val profiles: ProfileResolver by inject()
        val categoriesResolver: CategoriesResolver by inject()
        // getLong gives 0 when no "id" argument was passed.
        val id = fragment.requireArguments().getLong("id")
        // first throws if no profile has this id, and isSaving then stays true.
        val playlist = profiles.getProfiles().first { it.id == id }
        // Saves the whole list, shown and hidden categories alike.
        categoriesResolver.saveCategories(playlist, fragment.categoriesState.value)
        // The flag and the back navigation touch the UI, so they run on Main.
        withContext(Dispatchers.Main) {
            fragment.isSaving.value = false
            fragment.findNavController().popBackStack()
        }
    }
}

/*
 * Shows the categories of one playlist and saves them on back press. On restart it loads the
 * playlist named by the "id" argument and its categories of the "type" argument on the IO
 * dispatcher, and stores them in categoriesState. It then keeps collecting that state to rebuild
 * the list beneath fixed quick-action header rows.
 */
package com.solsanor.iptv.scenes.settings

import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import com.studioapp.nextv.ryzeenflix.R
import fr.nextv.domain.resolvers.CategoriesResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.kodein.di.instance
import app.settings.ui.BasePreferenceFragment
import model.Category
import di.injection

class CategoriesSettingsFragment : BasePreferenceFragment() {
    val categoriesState = MutableStateFlow<List<Category>>(emptyList())
    var saveJob: Job? = null

    override fun onBackPressed(): Boolean {
        // While a save runs, a back press neither cancels nor restarts it. Otherwise any earlier
        // job is cancelled first, so only one save job is held.
        if (!isSaving.value) {
            saveJob?.cancel(null)
            saveJob = lifecycleScope.launch(
                Dispatchers.IO,
                block = SaveCategoriesJob(this)
            )
        }
        // Returns true whether or not a save was started.
        return true
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        super.launchRestartableJobs(scope)
        scope.launch(Dispatchers.IO) {
            // If no profile matches the id, first() throws NoSuchElementException and nothing
            // below runs.
            val resolver: ProfileResolver by injection.di.instance()
            val categoryResolver: CategoriesResolver by injection.di.instance()

            // The playlist whose categories are edited is passed by id in the arguments.
            val currentPlaylist = resolver.getProfiles().first { it.id == requireArguments().getLong(
                "id"
            ) }
            val categories = categoryResolver.getCategories(
                requireArguments().getSerializable("type") as Category.Type,
                currentPlaylist,
                true
            )


            this@CategoriesSettingsFragment.categoriesState.value = categories

            // The last header's count comes from the loaded list; for example, 12 categories give
            // the suffix " (12)".
            val categoriesItems = listOf(
                SettingsItem.PreferenceCategory(getString(R.string.quick_actions)),
                SettingsItem.SettingsAction(
                    getString(R.string.select_all), false, SelectAllAction(
                        this@CategoriesSettingsFragment
                    )
                ),
                SettingsItem.SettingsAction(
                    getString(R.string.deselect_all), false, DeselectAllAction(
                        this@CategoriesSettingsFragment
                    )
                ),
                SettingsItem.PreferenceCategory(
                    getString(R.string.categories) + " (" + categories.size + ")"
                )
            )

            // Rebuilds the shown items on every change of the categories state.
            CategoriesStateUpdater(this@CategoriesSettingsFragment.categoriesState,
                this@CategoriesSettingsFragment
            ).collectLatest(CategoriesListCollector(this@CategoriesSettingsFragment, categoriesItems))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Lets the user choose which categories of a downloaded playlist stay visible. One job loads the
 * playlist's categories into the categories flow, and another rebuilds the toggle rows each time
 * that flow emits. Select all, deselect all and each toggle therefore only write a new list into
 * categories, and the redraw follows. A third job shows the loader while isBusy is true, and
 * submit is handed to ViewClickListener 1 with this fragment.
 */
package com.solsanor.iptv.scenes.create_profile.fragments

import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ItemBridgeAdapter
import app.databinding.FragmentFilterBinding
import app.download.ui.ViewClickListener
import app.settings.rows.SettingsRowPresenter
import com.solsanor.iptv.scenes.settings.SettingsItem
import com.solsanor.iptv.utils.BaseBindingFragment
import di.inject
import fr.nextv.domain.resolvers.CategoriesResolver
import fr.nextv.domain.resolvers.ProfileResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.Category

// The setup's last step: the downloaded playlist's categories (argument "id"), each shown or hidden, then Home
class FiltersFragment : BaseBindingFragment<FragmentFilterBinding>(FiltersFragmentInflater) {
    // True while the choice is stored
    val isBusy = MutableStateFlow(false)
    /**
     * Each category with its hidden flag; every new list written here redraws the rows.
     */
    val categories = MutableStateFlow<List<Category>>(emptyList())
    private val rows = ArrayObjectAdapter(SettingsRowPresenter)

    // A category's row stays in place (and in focus) when it is ticked
    private val sameRow = object : DiffCallback<SettingsItem.SettingsToggle>() {
        // Rows are matched by title, so a row whose value alone changed is rebound in place
        // instead of removed and inserted.
        override fun areItemsTheSame(oldItem: SettingsItem.SettingsToggle, newItem: SettingsItem.SettingsToggle) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: SettingsItem.SettingsToggle, newItem: SettingsItem.SettingsToggle) = oldItem.value == newItem.value
    }

    override fun FragmentFilterBinding.setupViews() {
        body1.adapter = ItemBridgeAdapter(rows)
        // Both buttons build a new list rather than changing the old one, which is what makes the
        // flow emit.
        selectAll.setOnClickListener { categories.value = categories.value.map { it.copy(hidden = false) } }
        deselectAll.setOnClickListener { categories.value = categories.value.map { it.copy(hidden = true) } }
        submit.setOnClickListener(ViewClickListener(1, this@FiltersFragment))
    }

    override fun launchRestartableJobs(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val profiles: ProfileResolver by inject()
            val resolver: CategoriesResolver by inject()
            // first throws if no profile has the id from the arguments.
            val playlist = profiles.getProfiles().first { it.id == requireArguments().getLong("id") }
            // The categories of every Category.Type are joined into one list, in the enum's order.
            categories.value = Category.Type.values().flatMap { resolver.getCategories(it, playlist, true) }
        }
        scope.launch(Dispatchers.Main) {
            isBusy.collect { binding?.loader?.isVisible = it }
        }
        scope.launch(Dispatchers.Main) {
            // Each toggle replaces only the category equal to the one it was built for; the
            // rebuild after every change keeps that captured category current.
            categories.collect { list ->
                rows.setItems(list.map { category ->
                    SettingsItem.SettingsToggle(true, title = category.name, value = !category.hidden, onCheckedChange = { shown ->
                        categories.value = categories.value.map { if (it == category) it.copy(hidden = !shown) else it }
                    })
                }, sameRow)
            }
        }
    }
}

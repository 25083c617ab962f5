/*
 * Binds every kind of settings row to one shared layout. A holder can show any kind of row, so
 * onBindViewHolder first resets focusability, loader, arrow, click listener and card colour, then
 * fills the row by its type, handing actions and toggles to their binders. Focusing a row
 * publishes its menuKey to the activity's SettingsViewModel, and a preference row opens the multi
 * choice page.
 */
package app.settings.rows

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import androidx.leanback.widget.Presenter
import app.databinding.SettingNavItemBinding
import app.settings.ui.SettingsViewModel
import com.solsanor.iptv.scenes.settings.SettingsItem
import com.studioapp.nextv.ryzeenflix.R
import listeners.ThemeAttributes
import java.util.UUID

// Shows each SettingsItem of a settings page as a row: headers, actions, toggles, links and choices
object SettingsRowPresenter : Presenter() {
    class RowViewHolder(val binding: SettingNavItemBinding) : ViewHolder(binding.root)

    /**
     * The parent is cast to RecyclerView, so any other kind of parent makes this cast throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        RowViewHolder(SettingNavItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val binding = (viewHolder as RowViewHolder).binding
        val context = binding.root.context
        /**
         * Category headers can't take focus, so D-pad navigation passes over them.
         */
        binding.root.isFocusable = item !is SettingsItem.PreferenceCategory
        binding.loader.visibility = View.GONE
        binding.arrowView.visibility = View.GONE
        /**
         * Cleared so a reused holder doesn't keep the click of the row it showed before.
         */
        binding.root.setOnClickListener(null)
        // The header shows the icon and description of the row in focus
        binding.root.setOnFocusChangeListener { view, focused ->
            if (focused) ViewModelProvider(FragmentManager.findFragment<Fragment>(view).requireActivity())[SettingsViewModel::class.java]
                .selection.value = (item as? SettingsItem)?.menuKey
        }
        binding.card.setCardBackgroundColor(ThemeAttributes.resolveColor(context, R.attr.colorSurfaceVariant))
        when (item) {
            is SettingsItem.PreferenceCategory -> {
                binding.leftText.text = item.title
                binding.rightText.visibility = View.GONE
                // 0 is a fully transparent colour, so the header shows no card behind its title.
                binding.card.setCardBackgroundColor(0)
            }
            is SettingsItem.SettingsAction -> SettingsRowBinder(
                RowColors(ThemeAttributes.resolveColor(context, R.attr.colorOnSurface), ThemeAttributes.resolveColor(context, R.attr.colorSurfaceVariant))
            )(binding, item)
            is SettingsItem.SettingsToggle -> SettingsToggleRowBinder(binding, item)
            is SettingsItem.SettingsLink -> {
                binding.leftText.text = item.title
                binding.rightText.visibility = if (item.description != null) View.VISIBLE else View.GONE
                binding.rightText.text = item.description
                // A link to another settings page, or to a screen of the app (ClickHandler kind 7)
                binding.root.setOnClickListener(listeners.ClickHandler(7, item))
            }
            is SettingsItem.PreferenceItem<*> -> {
                binding.leftText.text = item.title
                binding.rightText.visibility = View.VISIBLE
                // The label of the first selected index, or null when none is selected; with three
                // values and index 1 selected it shows label(1).
                binding.rightText.text = item.values.indices.firstOrNull { item.isSelected(it) }?.let { item.label(it) }
                binding.root.setOnClickListener { view ->
                    // The choice goes to the multi choice page in its back stack entry
                    val nav = view.findNavController()
                    // A new id on each click gives each opening of the page its own saved-state
                    // key.
                    val requestId = UUID.randomUUID().toString()
                    nav.navigate("/multi_choice?request_id=$requestId", navOptions { anim(ForwardSlideAnimation) })
                    // Set after navigate, so currentBackStackEntry is already the multi choice
                    // destination's entry and the data lands in its saved state.
                    nav.currentBackStackEntry?.savedStateHandle?.set("multi_choice_data_for_$requestId", SettingsItem.MultiChoice(item.title, item))
                }
            }
        }
    }

    /**
     * Clears both listeners so a holder waiting for reuse keeps no reference to its last item.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder.view.setOnClickListener(null)
        viewHolder.view.onFocusChangeListener = null
    }
}

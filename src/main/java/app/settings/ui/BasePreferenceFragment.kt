package app.settings.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ItemBridgeAdapter
import app.settings.rows.SettingsRowPresenter
import com.solsanor.iptv.scenes.settings.SettingsItem
import com.solsanor.iptv.utils.BaseBindingFragment
import app.databinding.FragmentSimpleSettingsBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.LiveTvPreferences
import java.util.UUID

// A settings page: its rows (SettingsItem) in a vertical list, built again each time refreshTrigger emits,
// which it does when the page starts and when a preference changes
abstract class BasePreferenceFragment : BaseBindingFragment<FragmentSimpleSettingsBinding>(SimpleSettingsBindingInflater) {
    /**
     * Random so each refresh is a new value; a StateFlow drops a value equal to its current one.
     */
    val refreshTrigger = MutableStateFlow(UUID.randomUUID())

    // True while the page saves its changes
    val isSaving = MutableStateFlow(false)

    // The rows; items set from any thread are shown on the main thread
    val rowsAdapter = object : ArrayObjectAdapter(SettingsRowPresenter) {
        // Lets updates from other threads reach the adapter on the main thread.
        private val main = Handler(Looper.getMainLooper())

        override fun setItems(itemList: List<*>, callback: DiffCallback<*>?) {
            // On the main thread items apply at once; otherwise when the post runs.
            if (Looper.myLooper() == Looper.getMainLooper()) super.setItems(itemList, callback)
            else main.post { super.setItems(itemList, callback) }
        }
    }

    /**
     * Position of the last selected row; starts at the first.
     */
    var selectedPosition = 0

    /**
     * Held in a field because SharedPreferences keeps its listeners only weakly; a lambda passed
     * straight in could be collected.
     */
    private val preferenceChanges = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> refresh() }

    fun refresh() {
        refreshTrigger.value = UUID.randomUUID()
    }

    // Back on this page: true when the page handled it
    open fun onBackPressed(): Boolean = false

    fun onEntrySelected(position: Int) {
        selectedPosition = position
    }

    /**
     * A null callback replaces all items and notifies a full change, with no diffing.
     */
    fun submitItems(items: List<SettingsItem>) = rowsAdapter.setItems(items, null)

    override fun FragmentSimpleSettingsBinding.setupViews() {
        settingsList.adapter = ItemBridgeAdapter(rowsAdapter)
        settingsList.setOnChildSelectedListener { _, _, position, _ -> onEntrySelected(position) }
    }

    override fun onStart() {
        super.onStart()
        // Listens only while started, so changes made while the page is stopped do not refresh it;
        // onStop removes the same listener.
        requireContext().getSharedPreferences(LiveTvPreferences.FILE, Context.MODE_PRIVATE)
            .registerOnSharedPreferenceChangeListener(preferenceChanges)
    }

    override fun onStop() {
        requireContext().getSharedPreferences(LiveTvPreferences.FILE, Context.MODE_PRIVATE)
            .unregisterOnSharedPreferenceChangeListener(preferenceChanges)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Gives the list focus on every resume; nothing happens while the binding is null.
        binding?.settingsList?.requestFocus()
    }
}

// Shows each list of rows the flow emits on the page
suspend fun collectSettings(flow: Flow<List<SettingsItem>>, fragment: BasePreferenceFragment) =
    flow.collect { fragment.submitItems(it) }

/*
 * Maps each click-mode preference value to a localized label for settings items, using the
 * fragment's strings.
 */
package com.solsanor.iptv.scenes.settings

import com.solsanor.iptv.scenes.settings.SettingsItem.ItemLabelFormatter
import com.studioapp.nextv.ryzeenflix.R
import domain.PreferencesHelper.ExitMode as ClickMode

class ClickModeLabelMapper(private val fragment: RootSettingsFragment) : ItemLabelFormatter<ClickMode> {
    override fun itemToLabel(value: ClickMode): String {
        // The when has no else branch, so a new enum constant needs a branch here before this
        // compiles.
        return when (value) {
            ClickMode.LongClick -> fragment.getString(R.string.long_click)
            ClickMode.SimpleClick -> fragment.getString(R.string.simple_click)
        }
    }
}

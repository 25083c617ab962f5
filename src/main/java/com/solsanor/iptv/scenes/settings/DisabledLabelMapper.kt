/*
 * Labels an optional string setting: the wrapped value is shown as is, and a null value becomes
 * the localized disabled label.
 */
package com.solsanor.iptv.scenes.settings

import com.solsanor.iptv.scenes.settings.SettingsItem.ItemLabelFormatter
import com.studioapp.nextv.ryzeenflix.R
import app.settings.ui.ValueItem

class DisabledLabelMapper(private val fragment: RootSettingsFragment) : ItemLabelFormatter<ValueItem<String?>> {
    override fun itemToLabel(value: ValueItem<String?>): String {
        return value.value ?: fragment.getString(R.string.disabled)
    }
}

/*
 * Maps each startup-screen preference value to its localized tab label for settings items.
 */
package com.solsanor.iptv.scenes.settings

import com.solsanor.iptv.scenes.settings.SettingsItem.ItemLabelFormatter
import com.studioapp.nextv.ryzeenflix.R
import domain.PreferencesHelper.StartupScreen as TabType

class TabLabelMapper(private val fragment: RootSettingsFragment) : ItemLabelFormatter<TabType> {
    override fun itemToLabel(value: TabType): String {
        // The when is exhaustive over the enum with no else branch, so adding a screen requires a
        // new branch here.
        return when (value) {
            TabType.Home -> fragment.getString(R.string.home)
            TabType.Live -> fragment.getString(R.string.live_tv)
        }
    }
}

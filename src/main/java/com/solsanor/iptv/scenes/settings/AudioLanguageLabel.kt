/*
 * Turns a stored audio language tag into a label. A null or empty tag gives the disabled string.
 * Otherwise it gives the language name, with the country in parentheses when there is one, so
 * en-US gives English (United States).
 */
package com.solsanor.iptv.scenes.settings

import com.studioapp.nextv.ryzeenflix.R
import app.settings.ui.ValueItem
import java.util.Locale

class AudioLanguageLabel(
    private val fragment: VodPlayerSettingsFragment
) : SettingsItem.Formatter<ValueItem<String?>> {

    @Suppress("deprecation")
    override fun format(value: ValueItem<String?>): String = when (val languageTag = value.value) {
        // The first character of either result is uppercased, and names are shown in the device's
        // default locale.
        null, "" -> fragment.getString(R.string.disabled)
        else -> Locale.forLanguageTag(languageTag).run {
            if (country.isBlank()) {
                displayLanguage
            } else {
                "$displayLanguage ($displayCountry)"
            }
        }
    }.replaceFirstChar(Character::toUpperCase)

}

/*
 * Each function returns a callback that writes the toggle's checked state into one flag of the VOD
 * preferences.
 */
package com.solsanor.iptv.scenes.settings

import preferences.LiveTvPreferences

// The VOD interface page's toggles, each stored in the VOD preferences

fun actorsToggle(fragment: VodInterfaceSettingsFragment, preferences: LiveTvPreferences): (Boolean) -> Unit =
    { checked -> preferences.vod.actors = checked }

/**
 * Same shape as actorsToggle, for the recommendations flag.
 */
fun recommendationsToggle(fragment: VodInterfaceSettingsFragment, preferences: LiveTvPreferences): (Boolean) -> Unit =
    { checked -> preferences.vod.recommendations = checked }

fun similarContentToggle(fragment: VodInterfaceSettingsFragment, preferences: LiveTvPreferences): (Boolean) -> Unit =
    { checked -> preferences.vod.similarContent = checked }

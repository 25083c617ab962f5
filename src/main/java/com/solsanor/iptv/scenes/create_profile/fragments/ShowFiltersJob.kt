package com.solsanor.iptv.scenes.create_profile.fragments

import androidx.core.os.bundleOf
import app.download.ui.DownloadFragment
import model.Profile

/**
 * After the download of [result], the filter of its categories in the download screen's place.
 */
class ShowFiltersJob(val result: Profile, val fragment: DownloadFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        // Replaces the download screen in its own container, passing the profile id that
        // FiltersFragment reads as "id".
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, FiltersFragment().apply { arguments = bundleOf("id" to result.id) })
            .commit()
    }
}

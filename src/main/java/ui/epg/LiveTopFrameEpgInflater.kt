/*
 * Inflates FragmentLiveTopFramePastEpgBinding under an optional parent, the same binding
 * LiveTopFramePastEpgInflater produces, and can be passed wherever an inflate function of this
 * shape is expected.
 */
package ui.epg

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentLiveTopFramePastEpgBinding

object LiveTopFrameEpgInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTopFramePastEpgBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLiveTopFramePastEpgBinding {
        return FragmentLiveTopFramePastEpgBinding.inflate(inflater, parent, attachToParent)
    }
}

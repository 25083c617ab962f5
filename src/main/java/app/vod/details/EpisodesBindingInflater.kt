/*
 * Stateless function object that inflates the episodes screen binding through the generated
 * FragmentEpisodesBinding.inflate, for use wherever a three-argument binding factory is expected.
 */
package app.vod.details

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentEpisodesBinding

internal object EpisodesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpisodesBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEpisodesBinding =
        FragmentEpisodesBinding.inflate(inflater, parent, attachToParent)
}

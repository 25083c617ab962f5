/*
 * Stateless function object that inflates the plot screen binding through the generated
 * FragmentPlotBinding.inflate, usable as a three-argument binding factory.
 */
package app.vod.details

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentPlotBinding

internal object PlotBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlotBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPlotBinding = FragmentPlotBinding.inflate(inflater, parent, attachToParent)
}

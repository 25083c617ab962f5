/*
 * Exposes the generated binding's inflate as a function value, passing the inflater, the optional
 * parent and the attach flag straight through.
 */
package app.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentSimpleSettingsBinding

object SimpleSettingsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSimpleSettingsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentSimpleSettingsBinding.inflate(
        inflater,
        parent,
        attachToParent
    )
}

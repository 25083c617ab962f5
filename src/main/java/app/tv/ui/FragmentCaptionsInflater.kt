/*
 * Provides a function object that inflates FragmentCaptionsBinding through its generated inflate,
 * passing the attach flag through unchanged.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentCaptionsBinding

object FragmentCaptionsInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCaptionsBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, create: Boolean): FragmentCaptionsBinding =
        FragmentCaptionsBinding.inflate(inflater, container, create)
}

/*
 * Wraps the generated binding's static inflate in a function object, so code that wants a
 * (LayoutInflater, ViewGroup?, Boolean) inflater lambda can take this singleton directly.
 */
package captions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentLiveTopFrameCaptionsBinding

object CaptionsFragmentInflater:  (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveTopFrameCaptionsBinding  {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLiveTopFrameCaptionsBinding =
        FragmentLiveTopFrameCaptionsBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
}

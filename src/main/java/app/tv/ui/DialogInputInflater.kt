/*
 * Provides a function object that inflates the dialog_input layout and wraps the view in a
 * DialogInputBinding, attaching it to the container only when create is true.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.InputDialogBinding as DialogInputBinding
import com.studioapp.nextv.ryzeenflix.R

object DialogInputInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogInputBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, create: Boolean): DialogInputBinding =
        DialogInputBinding(null, inflater.inflate(R.layout.dialog_input, container, create))
}

package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DialogInputBinding

object DialogInputInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogInputBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, create: Boolean): DialogInputBinding =
        DialogInputBinding.inflate(inflater, container, create)
}

package com.solsanor.iptv.scenes.live_tv.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

// A dialog shown outside the navigation graph that asks for a text (a group's name) in dialog_input; its submit button
// hands the text typed to onResult
class NavLessInputDialog : DialogFragment() {
    var title: String? = null
    var initialText: String? = null
    var onResult: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogInputBindingInflater(inflater, container, false)
        binding.title.text = title
        binding.editText.setText(initialText)
        binding.submit.setOnClickListener { onResult?.invoke(binding.editText.text.toString()); dismiss() }
        binding.cancel.setOnClickListener { dismiss() }
        return binding.root
    }
}

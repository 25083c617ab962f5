package com.solsanor.iptv.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A fragment whose view is a binding; its jobs run while the view is started, and start again after a stop
abstract class BaseBindingFragment<B : ViewBinding>(open val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B) : Fragment() {

    var binding: B? = null

    open fun B.setupViews() {}

    open fun launchRestartableJobs(scope: CoroutineScope) {}

    // Called when the screen hands the focus to this fragment's panel (false) or leaves it there (true)
    open fun onFocusRequestChanged(focused: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = inflate(inflater, container, false)
        this.binding = binding
        binding.setupViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { launchRestartableJobs(this) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

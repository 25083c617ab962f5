package com.solsanor.iptv.scenes.live_tv.navigation.horizontal

import androidx.lifecycle.lifecycleScope
import app.databinding.TopActionBinding
import com.solsanor.iptv.utils.BindingViewHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// The holder of a top-row action: shows it (TopActionUpdateCoroutine) and marks it selected while it is the current one
class TopActionViewHolder(private val actions: Flow<TopAction>, binding: TopActionBinding) : BindingViewHolder<TopActionBinding>(binding) {
    override fun bind(item: Any) {
        lifecycleScope.launch {
            TopActionUpdateCoroutine(this@TopActionViewHolder, item as TopAction?)()
            actions.collect { binding.card.isSelected = it == item }
        }
    }
}

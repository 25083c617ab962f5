package com.solsanor.iptv.scenes.live_tv.navigation.horizontal

import androidx.core.view.isVisible
import com.solsanor.iptv.utils.displayName
import com.studioapp.nextv.ryzeenflix.R

internal class TopActionUpdateCoroutine(private val x : TopActionViewHolder, private val y: TopAction?) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val binding = x.binding

        binding.img.isVisible = y !is TopAction.TopActionItem
        binding.img.setImageResource(
            when(this.y) {
                is TopAction.TopActionItem -> 0
                TopAction.TopActionSearch -> R.drawable.ic_search
                TopAction.TopActionSettings -> R.drawable.ic_settings
                null -> 0
            }
        )

        binding.text.isVisible = y is TopAction.TopActionItem
        binding.text.text = (this.y as? TopAction.TopActionItem)?.item?.displayName

        binding.name.text = when(this.y) {
            is TopAction.TopActionItem -> y.item.displayName
            TopAction.TopActionSettings -> binding.root.context.getString(R.string.settings)
            TopAction.TopActionSearch -> binding.root.context.getString(R.string.search)
            null -> null
        }
    }
}

/*
 * Fills one top-action row from a TopAction when invoked as a suspend function: a listed item
 * shows its display name as text, while search and settings show an icon and a localized label.
 */
package com.solsanor.iptv.scenes.live_tv.navigation.horizontal

import androidx.core.view.isVisible
import com.solsanor.iptv.utils.displayName
import com.studioapp.nextv.ryzeenflix.R

internal class TopActionUpdateCoroutine(private val holder : TopActionViewHolder, private val action: TopAction?) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val binding = holder.binding

        // The icon is hidden only for items, so it stays visible for a null action; resource 0
        // then clears any icon left over from a previous binding.
        binding.img.isVisible = action !is TopAction.TopActionItem
        binding.img.setImageResource(
            when(this.action) {
                is TopAction.TopActionItem -> 0
                TopAction.TopActionSearch -> R.drawable.ic_search
                TopAction.TopActionSettings -> R.drawable.ic_settings
                null -> 0
            }
        )

        binding.text.isVisible = action is TopAction.TopActionItem
        binding.text.text = (this.action as? TopAction.TopActionItem)?.item?.displayName

        binding.name.text = when(this.action) {
            is TopAction.TopActionItem -> action.item.displayName
            TopAction.TopActionSettings -> binding.root.context.getString(R.string.settings)
            TopAction.TopActionSearch -> binding.root.context.getString(R.string.search)
            null -> null
        }
    }
}

package com.solsanor.iptv.scenes.live_tv.fragments

import android.view.View
import com.studioapp.nextv.ryzeenflix.R

/**
 * Updates the action buttons and the sort card for the selection mode
 * @param selectionMode When true the action buttons are dimmed to 25% alpha, the second
 *   line of the sort card is shown and its title becomes the submit label
 */
internal fun GroupDetailsFragment.updateActionButtons(selectionMode: Boolean) {
    // Nothing to update once the view is gone.
    val binding = binding ?: return
    binding.playButton.alpha = if (selectionMode) 0.25f else 1f
    // Also dimmed when the group cannot be edited, since the add screen only opens for editable
    // groups.
    binding.selectButton.alpha = if (selectionMode || !editable.value) 0.25f else 1f
    with(binding.sort.binding) {
        actionSubtitle.visibility = if (selectionMode) View.VISIBLE else View.GONE
        actionTitle.setText(if (selectionMode) R.string.submit else R.string.reorder_channels)
    }
}

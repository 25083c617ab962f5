/*
 * Sets up the group-details header for one item: which of the sort, options and action controls
 * are visible, the action card's label and the title. Each choice depends on whether the item is a
 * ContentReference and on its kind. If the fragment's binding is null, every update is skipped.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import android.view.View
import com.studioapp.nextv.ryzeenflix.R
import content.GroupKind
import content.kind
import content.ContentReference
import content.GroupListItem
import content.NamedContent

internal fun updateHeader(fragment: GroupDetailsFragment, namedContent: NamedContent) {
    fragment.binding?.sortView?.visibility =
        if (namedContent.kind is GroupKind.Custom || namedContent.kind == GroupKind.Builtin.Favorites)
            View.VISIBLE
        else
            View.GONE
    fragment.binding?.optionsView?.visibility =
        if (namedContent is ContentReference || namedContent.kind is GroupKind.Custom || namedContent.kind == GroupKind.Builtin.Favorites)
            View.VISIBLE
        else
            View.GONE
    // Recently Watched gets the action card without sort or options, and Recently Added shows none
    // of the three controls.
    fragment.binding?.actionCard?.visibility =
        if (namedContent is ContentReference || namedContent.kind == GroupKind.Builtin.Favorites || namedContent.kind == GroupKind.Builtin.RecentlyWatched)
            View.VISIBLE
        else
            View.GONE
    when (namedContent) {
        is ContentReference -> fragment.binding?.actionCard?.let {
            it.binding.actionTitle.text = fragment.getString(R.string.hide)
        }
        is GroupListItem -> when (namedContent.kind) {
            is GroupKind.Custom, GroupKind.Builtin.RecentlyAdded -> {}
            GroupKind.Builtin.Favorites -> fragment.binding?.actionCard?.let {
                it.binding.actionTitle.text = fragment.getString(R.string.clear)
            }
            GroupKind.Builtin.RecentlyWatched -> fragment.binding?.actionCard?.let {
                it.binding.actionTitle.text = fragment.getString(R.string.clear_history)
            }
        }
    }
    fragment.binding?.titleView?.text = namedContent.name
}

package com.solsanor.iptv.scenes.live_tv.fragments

import android.view.View
import com.studioapp.nextv.ryzeenflix.R
import content.ContentId
import content.ContentReference
import content.GroupListItem
import content.NamedContent

internal fun updateHeader(fragment: GroupDetailsFragment, namedContent: NamedContent) {
    fragment.binding?.sortView?.visibility =
        if (namedContent.id is ContentId.Custom || namedContent.id == ContentId.Predefined.Favorites)
            View.VISIBLE
        else
            View.GONE
    fragment.binding?.optionsView?.visibility =
        if (namedContent is ContentReference || namedContent.id is ContentId.Custom || namedContent.id == ContentId.Predefined.Favorites)
            View.VISIBLE
        else
            View.GONE
    fragment.binding?.actionCard?.visibility =
        if (namedContent.id is ContentId.Custom)
            View.VISIBLE
        else
            View.GONE
    when (namedContent) {
        is ContentReference -> fragment.binding?.actionCard?.let {
            it.binding?.actionText?.text = fragment.getString(R.string.hide)
        }
        is GroupListItem -> when (namedContent.id) {
            is ContentId.Custom, ContentId.Predefined.RecentlyAdded -> {}
            ContentId.Predefined.Favorites -> fragment.binding?.actionCard?.let {
                it.binding?.actionText?.text = fragment.getString(R.string.clear)
            }
            ContentId.Predefined.RecentlyWatched -> fragment.binding?.actionCard?.let {
                it.binding?.actionText?.text = fragment.getString(R.string.clear_history)
            }
        }
    }
    fragment.binding?.titleView?.text = namedContent.name
}

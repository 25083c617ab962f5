/*
 * Builds the text that confirms a channel was added to a group, read through the dialog's
 * resources.
 */
package com.solsanor.iptv.scenes.live_tv.fragments

import com.studioapp.nextv.ryzeenflix.R

class ChannelAddedMessage(val dialog:GroupsDialog): () -> String{

    override fun invoke(): String {
        return dialog.getString(R.string.channel_added_to_group)
    }
}

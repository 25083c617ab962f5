package clicks

import android.view.View
import androidx.navigation.findNavController
import com.solsanor.iptv.scenes.live_tv.fragments.GroupDetailsFragment
import content.ContentReference
import content.GroupKind
import content.GroupListItem
import garrevia.ChannelSetViewHolder
import navigation.NavRoute

/**
 * Click listener of a navigation panel's category or group button; [kind] 6 opens the set's details (job J16).
 */
class ChannelSetClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> (target as ChannelSetViewHolder).selectedChannel.value?.let {
                view.findNavController().navigate(
                    when (it) {
                        is ContentReference -> NavRoute.Group(it.id.toString(), GroupDetailsFragment.Type.Category)
                        is GroupListItem -> NavRoute.Group((it.kind as? GroupKind.Custom)?.key ?: it.kind.toString(), GroupDetailsFragment.Type.Group)
                    }.route
                )
            }
        }
    }
}

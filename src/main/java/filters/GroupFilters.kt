package filters

import com.solsanor.iptv.scenes.live_tv.fragments.GroupDetailsFragment

// What the group details list: a category (value: its id) or a group (value: a built-in group's name or a group's key)
object GroupFilters {
    data class Filter(val type: GroupDetailsFragment.Type, val value: String)
}

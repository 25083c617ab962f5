package app.epg.holders

import android.view.View
import com.solsanor.iptv.scenes.settings.SettingsItem

// A click on a toggle: kind 8 turns a settings toggle over
class ToggleClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            8 -> (target as SettingsItem.SettingsToggle?)?.let { it.onCheckedChange(!it.value) }
        }
    }
}

package app.download.ui

import android.view.View
import com.solsanor.iptv.scenes.settings.SettingsItem

// A click on a row: kind 9 runs a settings action
class ActionClickListener(private val kind: Int, private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            9 -> (target as SettingsItem.SettingsAction?)?.action?.invoke()
        }
    }
}

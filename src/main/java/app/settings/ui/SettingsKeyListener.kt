package app.settings.ui

import android.content.DialogInterface
import android.view.KeyEvent
import com.solsanor.iptv.scenes.settings.SettingsFragment
import com.solsanor.iptv.scenes.settings.SettingsHostFragment

// Back in the settings dialog: the page shown handles it, else its host goes back a page, else the dialog closes
class SettingsKeyListener(private val fragment: SettingsFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action != KeyEvent.ACTION_UP) return true
        val host = fragment.childFragmentManager.fragments.filterIsInstance<SettingsHostFragment>().firstOrNull()
        val page = host?.childFragmentManager?.primaryNavigationFragment as? BasePreferenceFragment
        if (page?.onBackPressed() == true) return true
        if (host?.navController?.popBackStack() == true) return true
        fragment.dismiss()
        return true
    }
}

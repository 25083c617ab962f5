package ui

import androidx.fragment.app.Fragment
import com.solsanor.iptv.LegacyActivity

// The activity of a fragment of the app
fun Fragment.legacyActivity(): LegacyActivity? = activity as? LegacyActivity

package ui

import android.view.View
import app.vod.adapters.VodActionAdapterFactory
import com.solsanor.iptv.scenes.vod_details.VodDetailsTab

// A card's click, passed on by kind: 7 = an action button of the VOD details (VodActionAdapterFactory)
class ActionClickListener(private val item: Any?, private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> (target as VodActionAdapterFactory).onActionClick(item as VodDetailsTab)
        }
    }
}

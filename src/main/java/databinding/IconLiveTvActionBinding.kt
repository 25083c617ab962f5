/*
 * Wraps an inflated player-button layout and gives callers its icon and label views, found once at
 * construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/icon_live_tv_action: a player button's icon and its label
class IconLiveTvActionBinding(private val rootView: LinearLayout) : ViewBinding {
    val itemIcon: ImageView = rootView.findViewById<ImageView>(R.id.itemIcon)!!
    val text: TextView = rootView.findViewById<TextView>(R.id.text)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IconLiveTvActionBinding {
            // Passing the parent without attaching gives the root layout params from that parent.
            // With a null parent, attachToParent has no effect.
            val root = inflater.inflate(R.layout.icon_live_tv_action, parent, false)
            if (attachToParent) parent?.addView(root)
            return IconLiveTvActionBinding(root as LinearLayout)
        }
    }
}

/*
 * A Kotlin ViewBinding for fragment_vod_quick_actions that resolves its four views from the
 * wrapped LinearLayout root as soon as the object is built. inflate creates that root and adds it
 * to the parent if asked.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/fragment_vod_quick_actions: an episode's poster, title, plot and its actions
class FragmentVodQuickActionsBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Each !! throws NullPointerException during construction if the id is absent, so any binding
     * that gets built holds all four views.
     */
    val img: ImageView = rootView.findViewById<ImageView>(R.id.img)!!
    val seasonEpisode: TextView = rootView.findViewById<TextView>(R.id.seasonEpisode)!!
    val plot: TextView = rootView.findViewById<TextView>(R.id.plot)!!
    val actions: VerticalGridView = rootView.findViewById<VerticalGridView>(R.id.actions)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVodQuickActionsBinding {
            val root = inflater.inflate(R.layout.fragment_vod_quick_actions, parent, false)
            // With a null parent, parent?. skips attaching without error, even when attachToParent
            // is true.
            if (attachToParent) parent?.addView(root)
            // The cast throws ClassCastException unless the layout's root element is a
            // LinearLayout.
            return FragmentVodQuickActionsBinding(root as LinearLayout)
        }
    }
}

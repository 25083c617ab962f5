/*
 * Wraps an inflated fragment_episodes layout, a LinearLayout root holding a title and two
 * VerticalGridViews for seasons and episodes.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/fragment_episodes: the series' title and its episodes, season by season
class FragmentEpisodesBinding(private val rootView: LinearLayout) : ViewBinding {
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!
    /**
     * Each lookup runs once, at construction, and !! throws a NullPointerException if an id is
     * missing. The seasons and episodes grids share a type, so only their ids tell them apart.
     */
    val seasons: VerticalGridView = rootView.findViewById<VerticalGridView>(R.id.seasons)!!
    val episodes: VerticalGridView = rootView.findViewById<VerticalGridView>(R.id.episodes)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEpisodesBinding {
            // The parent only provides layout params. Attaching happens only when attachToParent
            // is set and a parent is given, and a root that is not a LinearLayout fails the cast
            // below.
            val root = inflater.inflate(R.layout.fragment_episodes, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentEpisodesBinding(root as LinearLayout)
        }
    }
}

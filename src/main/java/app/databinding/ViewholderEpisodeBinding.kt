/*
 * A Kotlin ViewBinding for viewholder_episode, built around that layout's LinearLayout root. Its
 * six properties are looked up once, when the object is created, and inflate creates the layout
 * and builds the binding over it.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/viewholder_episode: an episode's thumbnail, info chips, SxEy, title, plot and progress
class ViewholderEpisodeBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Every lookup uses !!, so building this binding over a view that lacks any of these ids
     * throws NullPointerException instead of leaving a property null.
     */
    val image: ImageView = rootView.findViewById<ImageView>(R.id.image)!!
    val tags: HorizontalGridView = rootView.findViewById<HorizontalGridView>(R.id.tags)!!
    val seasonEpisode: TextView = rootView.findViewById<TextView>(R.id.seasonEpisode)!!
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!
    val plot: TextView = rootView.findViewById<TextView>(R.id.plot)!!
    val progress: ProgressBar = rootView.findViewById<ProgressBar>(R.id.progress)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderEpisodeBinding {
            val root = inflater.inflate(R.layout.viewholder_episode, parent, false)
            // parent?. turns attaching into a no-op when parent is null, even if attachToParent is
            // true.
            if (attachToParent) parent?.addView(root)
            // Throws ClassCastException if the layout's root element is not a LinearLayout.
            return ViewholderEpisodeBinding(root as LinearLayout)
        }
    }
}

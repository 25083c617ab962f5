/*
 * Wraps the single TextView that makes up the whole viewholder_episode_info layout. getRoot
 * returns it typed as a TextView, so callers set the chip's text on the root directly.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/viewholder_episode_info: one info chip of an episode (4K, 25fps, codec)
class ViewholderEpisodeInfoBinding(private val rootView: TextView) : ViewBinding {
    override fun getRoot(): TextView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderEpisodeInfoBinding {
            val root = inflater.inflate(R.layout.viewholder_episode_info, parent, false)
            if (attachToParent) parent?.addView(root)
            // The cast fails with ClassCastException if the layout's root is anything other than a
            // TextView.
            return ViewholderEpisodeInfoBinding(root as TextView)
        }
    }
}

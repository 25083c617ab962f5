/*
 * Wraps the inflated season card, whose root is the card itself, and exposes its title and
 * episode-count label, found once at construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/viewholder_season: a season card, its name and its number of episodes
class ViewholderSeasonBinding(private val rootView: MaterialCardView) : ViewBinding {
    /**
     * seasonCard is the same object as the root, not a child, so listeners set on it act on the
     * whole card.
     */
    val seasonCard: MaterialCardView = rootView
    val seasonTitle: TextView = rootView.findViewById<TextView>(R.id.seasonTitle)!!
    val episodesLabel: TextView = rootView.findViewById<TextView>(R.id.episodesLabel)!!

    override fun getRoot(): MaterialCardView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderSeasonBinding {
            val root = inflater.inflate(R.layout.viewholder_season, parent, false)
            if (attachToParent) parent?.addView(root)
            // The cast throws ClassCastException unless the layout's root is a MaterialCardView.
            return ViewholderSeasonBinding(root as MaterialCardView)
        }
    }
}

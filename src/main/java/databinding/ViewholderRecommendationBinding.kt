/*
 * Wraps the inflated VOD card and exposes its title view, which RecommendationBinder fills with
 * the item's name.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/viewholder_recommendation
class ViewholderRecommendationBinding(private val rootView: LinearLayout) : ViewBinding {
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderRecommendationBinding {
            // Inflating against the parent without attaching gives the card the parent's layout
            // params. Attaching, when asked, is a separate addView.
            val root = inflater.inflate(R.layout.viewholder_recommendation, parent, false)
            if (attachToParent) parent?.addView(root)
            return ViewholderRecommendationBinding(root as LinearLayout)
        }
    }
}

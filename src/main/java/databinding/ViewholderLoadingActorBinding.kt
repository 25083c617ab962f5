/*
 * Wraps the inflated loading row and exposes its one text view, found once at construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/viewholder_loading_actor
class ViewholderLoadingActorBinding(private val rootView: LinearLayout) : ViewBinding {
    val text: TextView = rootView.findViewById<TextView>(R.id.text)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderLoadingActorBinding {
            val root = inflater.inflate(R.layout.viewholder_loading_actor, parent, false)
            if (attachToParent) parent?.addView(root)
            // The root must be a LinearLayout, or the cast throws ClassCastException. A null
            // parent leaves the new view unattached even when attachToParent is true.
            return ViewholderLoadingActorBinding(root as LinearLayout)
        }
    }
}

/*
 * Wraps an inflated viewholder_actor row, whose root must be a LinearLayout, and exposes its name
 * text.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/viewholder_actor
class ActorViewHolderBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Looked up once, when the binding is built; the !! throws a NullPointerException right away
     * if the layout has no R.id.name view.
     */
    val name: TextView = rootView.findViewById<TextView>(R.id.name)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActorViewHolderBinding {
            // The parent only supplies layout params here. With a null parent, ?. skips attaching
            // without any error, and a root that is not a LinearLayout fails the cast below.
            val root = inflater.inflate(R.layout.viewholder_actor, parent, false)
            if (attachToParent) parent?.addView(root)
            return ActorViewHolderBinding(root as LinearLayout)
        }
    }
}

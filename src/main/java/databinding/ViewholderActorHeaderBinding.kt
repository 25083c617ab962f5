/*
 * Wraps the inflated actor-header row and exposes its picture, name, text and biography views,
 * each found once when the binding is made.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/viewholder_actor_header
class ViewholderActorHeaderBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * A missing id makes the !! throw NullPointerException while the binding is built, before any
     * field can be used.
     */
    val img: ImageView = rootView.findViewById<ImageView>(R.id.img)!!
    val name: TextView = rootView.findViewById<TextView>(R.id.name)!!
    val text: TextView = rootView.findViewById<TextView>(R.id.text)!!
    val biography: TextView = rootView.findViewById<TextView>(R.id.biography)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewholderActorHeaderBinding {
            val root = inflater.inflate(R.layout.viewholder_actor_header, parent, false)
            if (attachToParent) parent?.addView(root)
            return ViewholderActorHeaderBinding(root as LinearLayout)
        }
    }
}

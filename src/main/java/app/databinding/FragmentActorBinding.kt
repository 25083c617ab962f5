/*
 * Wraps an inflated fragment_actor layout, whose root is itself the VerticalGridView of rows.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/fragment_actor: the Actor page's rows
class FragmentActorBinding(private val rootView: VerticalGridView) : ViewBinding {
    /**
     * No lookup is made here: rows is the root view itself, so it is the same object that getRoot
     * returns.
     */
    val rows: VerticalGridView = rootView

    override fun getRoot(): VerticalGridView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentActorBinding {
            // If the layout's root is not a VerticalGridView, the cast below throws. With a null
            // parent, ?. skips attaching without any error.
            val root = inflater.inflate(R.layout.fragment_actor, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentActorBinding(root as VerticalGridView)
        }
    }
}

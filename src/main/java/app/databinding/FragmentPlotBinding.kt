/*
 * Wraps an inflated fragment_plot layout, a FrameLayout root holding a ScrollView and the text it
 * scrolls.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/fragment_plot: the whole plot on a scrolling card
class FragmentPlotBinding(private val rootView: FrameLayout) : ViewBinding {
    val scroll: ScrollView = rootView.findViewById<ScrollView>(R.id.scroll)!!
    /**
     * Both lookups run once, when the binding is built, and !! throws a NullPointerException there
     * if R.id.scroll or R.id.text is missing from the layout.
     */
    val text: TextView = rootView.findViewById<TextView>(R.id.text)!!

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPlotBinding {
            // The parent is used only for layout params. With a null parent, ?. skips attaching
            // without any error, and a root that is not a FrameLayout fails the cast.
            val root = inflater.inflate(R.layout.fragment_plot, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentPlotBinding(root as FrameLayout)
        }
    }
}

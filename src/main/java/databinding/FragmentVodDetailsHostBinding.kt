/*
 * Wraps the inflated details-host frame and exposes its four children, found once when the binding
 * is built, so screens reach them as properties.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/fragment_vod_details_host: the background, its blurred copy, the pages' container, the loader
class FragmentVodDetailsHostBinding(private val rootView: FrameLayout) : ViewBinding {
    /**
     * Each lookup ends in !!, so building the binding throws NullPointerException if the layout
     * lacks any of these ids.
     */
    val bg: View = rootView.findViewById<View>(R.id.bg)!!
    val blurredBg: View = rootView.findViewById<View>(R.id.blurredBg)!!
    val host: FrameLayout = rootView.findViewById<FrameLayout>(R.id.host)!!
    val loadingCard: View = rootView.findViewById<View>(R.id.loadingCard)!!

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVodDetailsHostBinding {
            val root = inflater.inflate(R.layout.fragment_vod_details_host, parent, false)
            if (attachToParent) parent?.addView(root)
            // The cast throws ClassCastException unless the layout's root is a FrameLayout.
            return FragmentVodDetailsHostBinding(root as FrameLayout)
        }
    }
}

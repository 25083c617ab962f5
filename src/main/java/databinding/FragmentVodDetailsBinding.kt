package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/fragment_vod_details: the header, the action buttons, and the rows (cast, recommendations)
class FragmentVodDetailsBinding(private val rootView: LinearLayout) : ViewBinding {
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!
    val subtitle: TextView = rootView.findViewById<TextView>(R.id.subtitle)!!
    val plot: TextView = rootView.findViewById<TextView>(R.id.plot)!!
    val actions: HorizontalGridView = rootView.findViewById<HorizontalGridView>(R.id.actions)!!
    val rows: VerticalGridView = rootView.findViewById<VerticalGridView>(R.id.vodRows)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVodDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_vod_details, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentVodDetailsBinding(root as LinearLayout)
        }
    }
}

/*
 * Holds the views of the VOD player layout, found once by id when the binding is built, so the
 * player screen reads them as fields instead of searching the view tree. inflate makes the layout,
 * attaches it if asked, and wraps its root. Its parameters match the (LayoutInflater, ViewGroup?,
 * Boolean) function that BaseBindingFragment takes, so a reference to it fits there.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.solsanor.iptv.ui.views.VodPlayerAction
import android.widget.ImageButton
import com.google.android.material.button.MaterialButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.solsanor.iptv.ui.views.TransportIndicatorView
import com.solsanor.iptv.ui.views.VodPlayerSlider
import com.studioapp.nextv.ryzeenflix.R

// The view binding of layout/fragment_vod_player: the player, the transport overlay, the controls and the seek slider
class VodPlayerBinding(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Every lookup ends in !!, so a layout without any of these ids fails with a
     * NullPointerException as soon as the binding is built, not later when the view is used.
     */
    val playerView: StyledPlayerView = rootView.findViewById<StyledPlayerView>(R.id.playerView)!!
    val transportIndicator: TransportIndicatorView = rootView.findViewById<TransportIndicatorView>(R.id.transportIndicator)!!
    val controlsLayout: LinearLayout = rootView.findViewById<LinearLayout>(R.id.controlsLayout)!!
    val title: TextView = rootView.findViewById<TextView>(R.id.title)!!
    val subtitle: TextView = rootView.findViewById<TextView>(R.id.subtitle)!!
    val playPauseButton: ImageButton = rootView.findViewById<ImageButton>(R.id.playPauseButton)!!
    val seekButton: MaterialButton = rootView.findViewById<MaterialButton>(R.id.seekButton)!!
    val controlsButton: MaterialButton = rootView.findViewById<MaterialButton>(R.id.controlsButton)!!
    val infoButton: MaterialButton = rootView.findViewById<MaterialButton>(R.id.infoButton)!!
    val settingsButton: MaterialButton = rootView.findViewById<MaterialButton>(R.id.settingsButton)!!
    val optionsList: RecyclerView = rootView.findViewById<RecyclerView>(R.id.optionsList)!!
    val resizeAction: VodPlayerAction = rootView.findViewById<VodPlayerAction>(R.id.resizeAction)!!
    val captions: VodPlayerAction = rootView.findViewById<VodPlayerAction>(R.id.captions)!!
    val seekBar: LinearLayout = rootView.findViewById<LinearLayout>(R.id.seekBar)!!
    val sliderBegin: TextView = rootView.findViewById<TextView>(R.id.sliderBegin)!!
    val slider: VodPlayerSlider = rootView.findViewById<VodPlayerSlider>(R.id.slider)!!
    val sliderEnd: TextView = rootView.findViewById<TextView>(R.id.sliderEnd)!!

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VodPlayerBinding {
            // The layout is always inflated with attach false, so the call returns the layout's
            // own root and not the parent. The parent still gives it matching layout params.
            val root = inflater.inflate(R.layout.fragment_vod_player, parent, false)
            // Attaching is done by hand. With a null parent, a true flag does nothing.
            if (attachToParent) parent?.addView(root)
            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return VodPlayerBinding(root as ConstraintLayout)
        }
    }
}

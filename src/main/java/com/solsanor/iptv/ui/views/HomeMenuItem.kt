/*
 * Renders one home menu entry: a ConstraintLayout holding an icon and a label inflated from a
 * layout. The assigned section picks the icon, and isExpanded shows or hides the label. The
 * LayoutTransition animates those visibility changes, and children may draw outside the bounds.
 */
package com.solsanor.iptv.ui.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import com.studioapp.nextv.ryzeenflix.R
import app.home.HomeMenuSection

class HomeMenuItem(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    var section: HomeMenuSection? = null
        set(value) {
            // The field is stored before the lookup, so Account is recorded even though its early
            // return skips the image; null clears the image.
            field = value

            val icon = when (value) {
                null -> null
                HomeMenuSection.PreSettings -> R.drawable.ic_swap
                // The account entry keeps whatever image it already shows
                HomeMenuSection.Account -> return
                HomeMenuSection.Search -> R.drawable.ic_search
                HomeMenuSection.Home -> R.drawable.ic_home
                HomeMenuSection.LiveTv -> R.drawable.ic_livetv
                HomeMenuSection.Catchup -> R.drawable.ic_catchup
                HomeMenuSection.Movies -> R.drawable.ic_movie
                HomeMenuSection.TvShows -> R.drawable.ic_series
                HomeMenuSection.Settings -> R.drawable.ic_settings
            }

            if (icon == null) imageView.setImageDrawable(null)
            else imageView.setImageResource(icon)
        }

    /**
     * Each access looks the view up again. The !! throws if the layout lacks the id, so these work
     * only after init has inflated it.
     */
    val textView: TextView get() = findViewById<TextView>(R.id.text)!!
    val imageView: ShapeableImageView get() = findViewById<ShapeableImageView>(R.id.image)!!

    // The menu shows its entries' labels only while it is open
    var isExpanded = false
        set(value) {
            field = value
            textView.isVisible = value
        }

    init {
        clipChildren = false
        clipToPadding = false
        layoutTransition = LayoutTransition()
        inflate(context, R.layout.view_home_menu_item, this)
    }
}

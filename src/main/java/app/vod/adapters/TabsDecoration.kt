package app.vod.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// The space between the genre and rating chips of the VOD details' header
class TabsDecoration(parent: RecyclerView) : RecyclerView.ItemDecoration() {
    private val space = (8 * parent.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = space
    }
}

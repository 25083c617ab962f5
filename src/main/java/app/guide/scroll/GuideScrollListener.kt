/*
 * When the grid scrolls sideways, this refreshes the time indicator and moves each attached
 * child's row view by the same dx, so all rows stay in step.
 */
package app.guide.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solsanor.iptv.scenes.live_tv.fragments.EpgGridFragment
import com.studioapp.nextv.ryzeenflix.R

class GuideScrollListener(val guide: EpgGridFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scroll every row of the guide along with the horizontal scroll.
        if (dx != 0) {
            guide.updateCurrentTimeIndicator()
            guide.programGuideGrid.let { grid ->
                for (i in 0 until grid.childCount) {
                    // An exception from one child is swallowed, so the remaining rows still
                    // scroll.
                    runCatching {
                        grid.getChildAt(i).findViewById<View>(R.id.row)
                            ?.scrollBy(dx, 0)
                    }
                }
            }
        }
    }
}

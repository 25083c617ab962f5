package app.guide.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.egeniq.androidtvprogramguide.a_2
import com.studioapp.nextv.ryzeenflix.R

class GuideScrollListener(val guide: a_2<Any>) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Scroll every row of the guide along with the horizontal scroll.
        if (dx != 0) {
            com.egeniq.androidtvprogramguide.a_2.i1( guide)
            guide.v().let { timeline ->
                for (i in 0 until timeline.childCount) {
                    runCatching {
                        timeline.getChildAt(i).findViewById<View>(R.id.row)
                            ?.scrollBy(dx, 0)
                    }
                }
            }
        }
    }
}

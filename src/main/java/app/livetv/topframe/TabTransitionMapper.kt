/*
 * Works as the accumulator of the scan in LiveTvTopFrameFragment, choosing slide animations for
 * each tab change by comparing the new tab with the previous transition's destination in enum
 * order.
 */
package app.livetv.topframe

import app.livetv.topframe.LiveTvTopFrameFragment.Animation
import app.livetv.topframe.LiveTvTopFrameFragment.TabTransition
import app.livetv.topframe.LiveTvTopFrameFragment.Tab
import com.studioapp.nextv.ryzeenflix.R

/** Pairs the next tab with slide animations; moving to a later tab slides in from the right. */
class TabTransitionMapper : suspend (TabTransition?, Tab?) -> TabTransition? {

    /**
     * A null tab yields null, which also makes previous null for the next call.
     */
    override suspend fun invoke(previous: TabTransition?, tab: Tab?): TabTransition? {
        if (tab == null) {
            return null
        }
        // Enum comparison uses declaration order: going from Info to Future is 0 to 2, so the
        // later tab enters from the right.
        return if (previous != null && tab > previous.destination) {
            TabTransition(
                tab,
                Animation(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right
                )
            )
        } else {
            // Taken for the first transition, because previous is null, and for a move to an
            // earlier or the same tab.
            TabTransition(
                tab,
                Animation(
                    R.anim.slide_in_from_left,
                    R.anim.slide_out_to_right,
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left
                )
            )
        }
    }
}

package app.livetv.topframe

import androidx.fragment.app.Fragment

// Placeholder of the player screen's top frame until LiveTvTopFrameFragment.kt comes into the build with the
// overlays (job J10): delete this file then. Animation is the same as there.
class LiveTvTopFrameFragment : Fragment() {
    data class Animation(val enter: Int, val exit: Int, val popEnter: Int, val popExit: Int)
}

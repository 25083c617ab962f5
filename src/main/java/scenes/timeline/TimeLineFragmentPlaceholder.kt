package scenes.timeline

import androidx.fragment.app.Fragment

// Placeholder of the player screen's timeline until TimeLineFragment.kt comes into the build with the overlays
// (job J10): delete this file then
class TimeLineFragment : Fragment()

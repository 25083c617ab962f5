package player

import android.widget.Toast
import androidx.fragment.app.Fragment

// Speech recognition is a service of the device: where it has none, the user is told
object SpeechSupport {
    fun reportUnavailable(fragment: Fragment, message: () -> String) {
        Toast.makeText(fragment.requireContext(), message(), Toast.LENGTH_LONG).show()
    }
}

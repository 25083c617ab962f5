package messages

import android.widget.Toast
import androidx.fragment.app.Fragment

// Shows the message of a screen's job in a toast
fun showMessage(fragment: Fragment, message: () -> String) {
    Toast.makeText(fragment.requireContext(), message(), Toast.LENGTH_SHORT).show()
}

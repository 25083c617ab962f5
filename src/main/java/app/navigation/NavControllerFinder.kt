/*
 * Looks up a NavController stored as a tag on a View.
 */
package app.navigation

import android.view.View
import androidx.navigation.NavController
import com.studioapp.nextv.ryzeenflix.R
import java.lang.ref.WeakReference

/** Retrieves the [NavController] for the given [View]. */
object NavControllerFinder : (View) -> NavController? {
    override fun invoke(view: View): NavController? {
        val controller = view.getTag(R.id.nav_controller_view_tag)
        // The tag may hold the controller directly or through a WeakReference. A cleared
        // reference, or any other tag value, gives null.
        return when (controller) {
            is WeakReference<*> -> controller.get() as NavController?
            is NavController -> controller
            else -> null
        }
    }
}

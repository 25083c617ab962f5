/*
 * Reads the SavedStateRegistryOwner stored as a view tag, returning null when the tag is absent or
 * of another type.
 */
package ui.viewstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import com.studioapp.nextv.ryzeenflix.R

object SavedStateOwnerGetter : (View) -> SavedStateRegistryOwner? {
    override fun invoke(view: View): SavedStateRegistryOwner? = view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
}

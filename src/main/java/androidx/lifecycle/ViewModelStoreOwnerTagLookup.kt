package androidx.lifecycle

import android.view.View
import com.studioapp.nextv.ryzeenflix.R

/**
 * Return the [ViewModelStoreOwner] stored in the tag of the given [View], or `null` if the tag holds none.
 */
object ViewModelStoreOwnerTagLookup : (View) -> ViewModelStoreOwner? {
    /**
     * Only this view's own tag is read, not its parents. A missing tag or one of another type
     * yields null.
     */
    override fun invoke(view: View): ViewModelStoreOwner? =
        view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
}

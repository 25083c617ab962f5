package androidx.lifecycle

import android.view.View
import com.studioapp.nextv.ryzeenflix.R

/**
 * Return the [LifecycleOwner] associated with this [View], or `null` if there is none.
 *
 * See [setViewTreeLifecycleOwner] for more information.
 */
public fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    // Walks from this view up its parents and stops when a parent is not a View. The nearest
    // tagged view wins, and the lazy sequence stops at the first match.
    return generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }
        .firstOrNull()
}

/**
 * Set the [LifecycleOwner] associated with this [View] to the given `lifecycleOwner`.
 *
 * [LifecycleOwner] instances set via this method are discoverable using [findViewTreeLifecycleOwner].
 *
 * @param lifecycleOwner The [LifecycleOwner] to associate with this [View].
 */
public fun View.setViewTreeLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    // Passing null clears this view's tag, so lookups fall through to its ancestors.
    setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}

/*
 * Binds a layout whose root constraint layout wraps a card holding a cover image and two text
 * views, and passes all five to the base class, with the root itself as the container field. No
 * expressions are bound, so the dirty flag only marks a queued rebind, and that rebind clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class MediaCardBindingImpl extends MediaCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The inner card has the id root and takes slot 1, while the real root view sits in slot
        // 0; these are two different views.
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.root, 1);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.title,2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.cover,3);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.text,4);
    }

    public MediaCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MediaCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // The root has a field here, so its tag is cleared through the container field that slot 0
        // filled.
        this.container.setTag(null);
        root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true
        // straight after construction.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Check if we have any pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

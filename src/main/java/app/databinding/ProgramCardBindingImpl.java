/*
 * Binds a program card layout by mapping seven ids, but only the replay card is passed to the base
 * class; the other views are located and kept in no field. No expressions are bound, so rebinding
 * only clears the dirty flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class ProgramCardBindingImpl extends ProgramCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow this map and slot 0 is the root; only slot 6 feeds a field.
        sViewsWithIds.put(R.id.bigChannelCard, 1);
        sViewsWithIds.put(R.id.backgroundName, 2);
        sViewsWithIds.put(R.id.epgSrc,3);
        sViewsWithIds.put(R.id.progress,4);
        sViewsWithIds.put(R.id.subtitle,5);
        sViewsWithIds.put(R.id.replayCard,6);
        sViewsWithIds.put(R.id.hour,7);
    }

    public ProgramCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ProgramCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding id lets a lookup on the root view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Runs on the rebind pass; with nothing to write to the views, it only clears the flag
        // under the lock.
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

/*
 * Binds a card-rooted layout holding a horizontal grid of actions, a divider and a content frame,
 * and passes the grid and the frame to the base class. Construction maps the views, untags the
 * root card, registers the binding on the root and queues a rebind. That rebind only resets the
 * dirty flag because nothing is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class FragmentLiveTopFrameBindingImpl extends FragmentLiveTopFrameBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four slots in total: the root card in 0 and these ids in 1 to 3; the divider in slot 2
        // gets no field.
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.topFrameActions, 1);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.divider,2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.topFrameContent,3);
    }

    public FragmentLiveTopFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentLiveTopFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.solsanor.iptv.ui.InspectableHorizontalGridView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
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
        // requestRebind schedules executeBindings instead of running it at once, so
        // hasPendingBindings stays true until that pass clears the flag.
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

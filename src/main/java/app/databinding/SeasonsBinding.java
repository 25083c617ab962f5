/*
 * Binds a seasons screen to SeasonsBindingBase: a top block with image and title, plus two
 * vertical grids for seasons and episodes. Six slots are mapped from the view tree, four typed
 * views go to the base class, and the binding is attached to the root and marked dirty. Rebinding
 * only resets the flag.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studioapp.nextv.ryzeenflix.R;

public final class SeasonsBinding extends SeasonsBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the top container. It is mapped but not handed to the base class.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.seasons, 4);
        sViewsWithIds.put(R.id.episodes, 5);
    }

    public SeasonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SeasonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Episodes (slot 5) and seasons (slot 4) are both InspectableVerticalGridView. Swapping
        // them would compile but would point each field at the other grid.
        super(bindingComponent, root
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        androidx.constraintlayout.widget.ConstraintLayout top = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

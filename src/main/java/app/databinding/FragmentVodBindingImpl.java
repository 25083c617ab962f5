/*
 * Binds a screen layout with a title, a groups grid, a frame holding a content grid and a rows
 * grid, and a horizontal tabs grid, and passes all six to the base class. The root is a
 * focus-ordering constraint layout that is only untagged. Any nonzero dirty flag counts as
 * pending, and a rebind writes nothing to the views and just zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.FocusOrderConstraintLayout;

public final class FragmentVodBindingImpl extends FragmentVodBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title takes slot 1 though it is listed after the rows; slots run up to 6, matching
        // the seven-slot array requested below.
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.groups, 2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.gridAndRows, 3);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.grid,4);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.rows,5);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.title,1);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.tabs,6);
    }

    public FragmentVodBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentVodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order is grid, gridAndRows, groups, title, rows, tabs, drawn from slots
        // 4, 3, 2, 1, 5 and 6.
        super(bindingComponent, root
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[5]
            , (com.solsanor.iptv.ui.InspectableHorizontalGridView) bindings[6]
            );
        ((FocusOrderConstraintLayout) bindings[0]).setTag(null);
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
            // This binding marks itself dirty with bit 0x2; executeBindings zeroes the whole word
            // regardless of which bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

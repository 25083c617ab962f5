/*
 * Binds a panel layout made of a back arrow and three custom vertical grids, collecting them by id
 * and passing them to the base class in its parameter order. No binding expressions exist, so the
 * dirty flag only marks whether a rebind is queued, and running one just clears it. The root
 * layout is untagged and the binding is stored on it for later lookup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class CategoriesPanelBindingImpl extends CategoriesPanelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this map, with slot 0 reserved for the root; the dimmer takes
        // slot 1 but no field receives it.
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.dimmer, 1);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.backArrow,2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.categories,3);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.profiles,4);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.channels,5);
    }

    public CategoriesPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CategoriesPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order differs from slot order: slot 5 (channels) comes before slot 4
        // (profiles), so each cast has to match its parameter, not the slot sequence.
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[3]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[5]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

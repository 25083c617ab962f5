/*
 * Binds a layout with two vertical grids (audios and subtitles), two labels and a divider, and
 * hands all five to the base class. The id map assigns slots, and the constructor reorders them
 * into the base's parameter list, then tags the root and marks the binding dirty. Since no
 * expressions exist, a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class FragmentLiveTopFrameCaptionsBindingImpl extends FragmentLiveTopFrameCaptionsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.audios, 1);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.subtitles,2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.leftLabel,3);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.rightLabel,4);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.divider,5);
    }

    public FragmentLiveTopFrameCaptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root layout in 0 plus the five mapped ids; the array length has to
        // exceed the highest slot in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentLiveTopFrameCaptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is audios (1), divider (5), leftLabel (3), rightLabel (4), subtitles
        // (2), which is not slot order, so changing the id map means rechecking each cast.
        super(bindingComponent, root
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[1]
            , (android.view.View) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[2]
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

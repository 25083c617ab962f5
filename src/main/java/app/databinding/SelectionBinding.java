/*
 * Binds a selection panel to FragmentFilterBinding: a grid body with title and subtitle, three
 * buttons and a loader. Eleven slots are mapped from the view tree. Six typed views, including the
 * inner ConstraintLayout, go to the base class. The outer FrameLayout's tag is cleared and the
 * binding is registered on it. Only a dirty flag is kept, because nothing is bound by expression.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studioapp.nextv.ryzeenflix.R;

public final class SelectionBinding extends FragmentFilterBinding  {

    /**
     * Ten ids fill slots 1 to 10. The barrier in slot 5 is a layout helper but is mapped like any
     * other view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.body1, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.buttons, 6);
        sViewsWithIds.put(R.id.deselectAll, 7);
        sViewsWithIds.put(R.id.selectAll, 8);
        sViewsWithIds.put(R.id.submit, 9);
        sViewsWithIds.put(R.id.loader, 10);
    }

    public SelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is ten ids plus the root FrameLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private SelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Slot 1 is the inner ConstraintLayout, not the root. DeselectAll (7), selectAll (8) and
        // submit (9) are all MaterialButton, so their order here alone decides which base field
        // each one fills.
        super(bindingComponent, root
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        androidx.constraintlayout.widget.Barrier barrier = (androidx.constraintlayout.widget.Barrier) bindings[5];
        androidx.appcompat.widget.LinearLayoutCompat buttons = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        com.google.android.material.textview.MaterialTextView subtitle = (com.google.android.material.textview.MaterialTextView) bindings[4];
        com.google.android.material.textview.MaterialTextView title = (com.google.android.material.textview.MaterialTextView) bindings[3];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the binding dirty, then asks for a rebind pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Running the bindings only clears the flag, so no view is changed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

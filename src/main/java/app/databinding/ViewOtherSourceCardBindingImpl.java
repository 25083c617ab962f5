/*
 * Binds a card layout that may inflate as several root views, mapping an image and three text
 * lines by id and passing them to the base class with the first root as its root. Every root is
 * tagged with this binding. Construction queues a rebind, which only clears the dirty flag since
 * nothing is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.databinding.ViewOtherSourceCardBinding;

public final class ViewOtherSourceCardBindingImpl extends ViewOtherSourceCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.img, 1);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.line1,2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.line2,3);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.source,4);
    }

    public ViewOtherSourceCardBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // The roots-array overload of mapBindings scans every root into one five-slot array, with
        // slot 0 holding the root constraint layout.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, null, sViewsWithIds));
    }
    private ViewOtherSourceCardBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores the binding on each view in the array, not only roots[0], so a lookup
        // from any root finds it.
        setRootTag(roots);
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

/*
 * Binds a grid screen's image, title, description, loading spinner and grid to
 * GridLoaderBindingBase. It maps six slots from the view tree, clears the root ConstraintLayout's
 * tag and registers itself on the root. A dirty flag, guarded by the instance lock, tracks whether
 * a rebind is pending.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studioapp.nextv.ryzeenflix.R;

public final class GridLoaderBinding extends GridLoaderBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set). The constructor's invalidateAll resets it to 1, and 0 means
     * nothing is pending.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.grid, 5);
    }

    public GridLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is five mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private GridLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The description (slot 4) and title (slot 2) are both MaterialTextView. Their places here
        // decide which base field each one lands in.
        super(bindingComponent, root
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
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
        // The flag is read under the same lock that invalidateAll and executeBindings write under,
        // so a check from another thread sees the latest value.
        synchronized(this) {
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

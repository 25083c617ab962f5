/*
 * Binds a profile layout: a ConstraintLayout root with name, subtitle and bio text, a
 * ShapeableImageView and a Barrier. The constructor pulls the views from the array that
 * mapBindings fills via the static id table and passes four of them to the base. It then tags the
 * root with this binding and queues a rebind. executeBindings only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ProfileBinding extends ProfileBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.bio, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.img, 5);
    }

    public ProfileBinding(DataBindingComponent component, View view) {
        // Size 6 holds the root at slot 0 and the five ids at slots 1 to 5.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base order is bio (3), img (5), name (1), subtitle (2). The three text views share a
        // type, so the compiler would not catch a swap.
        super(component, view, (MaterialTextView) bindings[3], (ShapeableImageView) bindings[5], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]
        );
        Barrier barrier = (Barrier) bindings[4];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds a program details layout: a cover holder with logo, cover and progress bar, then a
 * broadcast label, title, icon list, subtitle, description and a bottom button, nine of which go
 * to the base class. The constructor maps eleven slots by id, reorders them into the base's
 * parameters, untags the root, registers itself on the root and queues a rebind. No binding
 * expressions exist, so running that rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ProgramInfoBindingImpl extends ProgramInfoBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // coverHolder takes slot 1 but feeds no field; ids in slots 2 to 10 all reach the base
        // class.
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.coverHolder, 1);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.logo,2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.cover,3);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.progress,4);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.broadcastLabel,5);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.title,6);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.channelInfoIcons,7);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.subtitle,8);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.description,9);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.bottomAction,10);
    }

    public ProgramInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ProgramInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is bottomAction (10), broadcastLabel (5), channelInfoIcons (7), cover (3),
        // description (9), logo (2), progress (4), subtitle (8), title (6): alphabetical by id,
        // not slot order.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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

/*
 * Binds an EPG quick-actions panel containing an image, a title, a description, a grid and a
 * no-source text, all under a ConstraintLayout root. mapBindings gathers six slots, and the
 * private constructor casts five of them in the base class's order. No variables are bound, so
 * executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class FragmentEpgQuickActionsBindingImpl extends FragmentEpgQuickActionsBinding {

    public long dirtyFlags = -1L;

    public FragmentEpgQuickActionsBindingImpl(
            DataBindingComponent component,
            View root
    ) {
        // Six slots: the root at 0, then img 1, title 2, description 3, grid 4 and noSource 5 from
        // viewIds.
        this(component, root, mapBindings(component, root, 6, null, viewIds));
    }

    private FragmentEpgQuickActionsBindingImpl(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // Order required by the base constructor: description from slot 3, grid 4, img 1, noSource
        // 5, title 2.
        super(
                component,
                root,
                ((MaterialTextView) bindings[3]), ((InspectableVerticalGridView) bindings[4]), ((ShapeableImageView) bindings[1]), ((MaterialTextView) bindings[5]), ((MaterialTextView) bindings[2])
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library find this binding from its root view.
        root
                .setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Does nothing beyond clearing the flag, since no view properties are bound.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first executeBindings, because invalidateAll leaves
     * the flag nonzero.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            var ret = false;
            if (dirtyFlags != 0L)
                ret = true;
            return ret;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public static final SparseIntArray viewIds = new SparseIntArray();
    ;
    static {
        viewIds.put(R.id.img, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.description, 3);
        viewIds.put(R.id.grid, 4);
        viewIds.put(R.id.noSource, 5);
    }
}

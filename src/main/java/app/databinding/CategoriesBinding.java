/*
 * Binds the categories screen layout. It gathers an arrow image, a title, a blur frame and two
 * vertical grids, and hands them all to the base class together with the ConstraintLayout root.
 * mapBindings fills a six-slot array in one walk of the view tree. The private constructor casts
 * each slot to its expected type. No variables are bound, so the dirty flag only tracks whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.widget.FrameLayout;
import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class CategoriesBinding extends BaseCategoriesBinding {

    public long dirtyFlags = -1L;

    public CategoriesBinding(
            DataBindingComponent component,
            View root
    ) {
        // Six slots: the root takes slot 0, and cards, arrow, title, blurView and categories take
        // slots 1 to 5 from viewIds.
        this(component, root, mapBindings(component, root, 6, null, viewIds));
    }

    private CategoriesBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the base constructor's order, not slot order: arrow from slot 2,
        // blurView 4, cards 1, categories 5, root 0, title 3.
        super(
                component,
                root,
                ((ShapeableImageView) bindings[2]), ((FrameLayout) bindings[4]), ((InspectableVerticalGridView) bindings[1]), ((InspectableVerticalGridView) bindings[5]), ((ConstraintLayout) bindings[0]), ((MaterialTextView) bindings[3])
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root view under R.id.dataBinding.
        root
                .setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            var ret = false;
            if (dirtyFlags != 0L)
                ret = true;
            return ret;
        }
    }

    /**
     * Sets a nonzero flag and then asks for a rebind, so executeBindings runs on a later pass and
     * returns the flag to 0.
     */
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
        viewIds.put(R.id.cards, 1);
        viewIds.put(R.id.arrow, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.blurView, 4);
        viewIds.put(R.id.categories, 5);
    }
}

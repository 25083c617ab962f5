/*
 * Wraps the action-item layout's views in a binding that has no bound variables. The public
 * constructor collects the views with mapBindings into a six-slot array, using the static viewIds
 * table, and passes it to the private constructor. Only the action button goes to the base class.
 * The dirty flag only records whether a rebind was requested: invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ActionItemBinding extends BaseActionItemBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it with 1, and
     * executeBindings brings it to 0.
     */
    public long dirtyFlags = -1L;

    public ActionItemBinding(
            DataBindingComponent component,
            View root
    ) {
        // The array has six slots: slot 0 is the layout root, and slots 1 to 5 come from the
        // viewIds entries. The count must grow with any new entry.
        this(component, root, mapBindings(component, root, 6, null, viewIds));
    }

    private ActionItemBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        super(
                component,
                root,
                ((MaterialButton) bindings[3]));
        // The other views are only type-checked; this binding keeps just the action button.
        MaterialTextView body = (MaterialTextView) bindings[2];
        // A view whose type differs from the layout fails at construction with a
        // ClassCastException, not later on first use.
        MaterialDivider bottomDivider = (MaterialDivider) bindings[4];
        ShapeableImageView image = (ShapeableImageView) bindings[5];
        MaterialDivider topDivider = (MaterialDivider) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where the data binding
        // library looks it up from a view.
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
        viewIds.put(R.id.topDivider, 1);
        viewIds.put(R.id.body, 2);
        viewIds.put(R.id.action, 3);
        viewIds.put(R.id.bottomDivider, 4);
        viewIds.put(R.id.image, 5);
    }
}

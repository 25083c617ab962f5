/*
 * Binds a layout that inflates into several root views. It gathers an image, a text and a
 * MaterialSwitch for the base class. mapBindings walks every root into a four-slot array. The
 * first root serves as the binding's root, and every root is tagged with the binding. No variables
 * are bound, so the dirty flag only signals a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class SwitchItemBinding extends BaseSwitchItemBinding {

    public long dirtyFlags = -1L;

    public SwitchItemBinding(
            DataBindingComponent component,
            View[] roots
    ) {
        // Four slots across all roots: the ConstraintLayout at 0, then img 1, text 2 and
        // materialSwitch 3 from viewIds.
        this(component, roots, mapBindings(component, roots, 4, null, viewIds));
    }

    private SwitchItemBinding(
            DataBindingComponent component,
            View[] roots,
            Object[] bindings
    ) {
        // The base class receives only the first root. Base order is img (slot 1), materialSwitch
        // (slot 3), text (slot 2).
        super(
                component,
                roots[0],
                ((ShapeableImageView) bindings[1]), ((MaterialSwitch) bindings[3]), ((MaterialTextView) bindings[2])
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags every root, not just the first one, so the binding can be found from any of them.
        setRootTag(roots);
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
        viewIds.put(R.id.img, 1);
        viewIds.put(R.id.text, 2);
        viewIds.put(R.id.materialSwitch, 3);
    }
}

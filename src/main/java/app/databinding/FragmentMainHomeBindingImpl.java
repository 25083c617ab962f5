/*
 * Binds the home screen layout, a ConstraintLayout with an included header and a vertical grid of
 * rows. The header view is wrapped in its own HeroBannerBindingImpl, and this binding becomes its
 * container. Rebind state spans both bindings. invalidateAll also invalidates the header.
 * executeBindings clears its own flag and then runs the header's pending work. hasPendingBindings
 * reports true if either one is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

public final class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding {

    public long dirtyFlags = -1L;

    /**
     * Describes view_home_header as included at slot 1 of the root's three-slot layout.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
    static {
        includedLayouts.setIncludes
                (0, new String[]{"view_home_header"}, new int[]{1}, new int[]{R.layout.view_home_header});
    }

    public FragmentMainHomeBindingImpl(
            DataBindingComponent component,
            View root
    ) {
        // Three slots: the root at 0, the header at 1 and rows at 2 from viewIds.
        this(component, root, mapBindings(component, root, 3, null, viewIds));
    }

    private FragmentMainHomeBindingImpl(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // The view in slot 1 is wrapped in a new header binding, and slot 2 becomes the rows grid.
        super(
                component,
                root,
                new HeroBannerBindingImpl(component, (View) bindings[1]), ((InspectableVerticalGridView) bindings[2])
        );
        ViewDataBinding binding = header;
        // Makes this binding the header's container, so the header's rebind requests go through
        // this binding.
        if (binding != null)
            setContainedBinding(binding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root
                .setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after this binding's flag is cleared, so the header rebinds in the same pass.
        executeBindingsOn(header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the binding's own flag is read under its lock. The header is checked afterward
            // through its own method.
            if (dirtyFlags != 0L)
                return true;
        }
        // Pending header work also counts as pending here, so a rebind is not skipped when only
        // the header is dirty.
        if (this.header.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding as dirty. The header is invalidated as well, so
            // both rebind together.
            this.dirtyFlags = 2L;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }

    public static final SparseIntArray viewIds = new SparseIntArray();
    ;
    static {
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.rows, 2);
    }
}

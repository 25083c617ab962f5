/*
 * Binds a ConstraintLayout that holds a groups grid and a frame containing a second grid.
 * mapBindings collects four slots, and the private constructor passes the two grids and the frame
 * to the base class. No variables are bound, so the dirty flag only tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

public final class GroupsGridBinding extends BaseGroupsGridBinding {

    public long dirtyFlags = -1L;

    public GroupsGridBinding(
            DataBindingComponent component,
            View root
    ) {
        // Four slots: the root at 0, then groups 1, gridAndRows 2 and grid 3 from viewIds.
        this(component, root, mapBindings(component, root, 4, null, viewIds));
    }

    private GroupsGridBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // Base order: grid from slot 3, gridAndRows frame from slot 2, groups from slot 1. The
        // root is not passed.
        super(
                component,
                root,
                ((InspectableVerticalGridView) bindings[3]), ((FrameLayout) bindings[2]), ((InspectableVerticalGridView) bindings[1])
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding.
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
        // Nonzero until executeBindings runs, and requestRebind below schedules that run.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public static final SparseIntArray viewIds = new SparseIntArray();
    ;
    static {
        viewIds.put(R.id.groups, 1);
        viewIds.put(R.id.gridAndRows, 2);
        viewIds.put(R.id.grid, 3);
    }
}

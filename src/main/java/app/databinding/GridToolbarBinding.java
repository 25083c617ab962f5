/*
 * Binds a screen made of a toolbar above a vertical grid. mapBindings places the root in slot 0
 * and the three listed ids in slots 1 to 3. The grid and the toolbar go to the superclass, and the
 * root is tagged with this binding. A dirty flag set by invalidateAll and cleared by
 * executeBindings tells hasPendingBindings whether a pass is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.InspectableVerticalGridView;

public final class GridToolbarBinding extends GridToolbarBindingBase {
  /**
   * Assigns slots surface 1, toolbar 2 and grid 3, which together with the root in slot 0 gives
   * the array size of 4.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.surface, 1);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.toolbar, 2);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.grid, 3);
  }

  /**
   * Begins nonzero, so the framework treats a newly built binding as needing a pass.
   */
  public long dirtyFlags = -1;

  public GridToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
  }

  private GridToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the grid first and then the toolbar, so the slots are read as 3 and
    // then 2.
    super(bindingComponent, root,
        (InspectableVerticalGridView) bindings[3]
        , (Toolbar) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so the framework can retrieve it from that view later.
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    // Must come after the superclass call and tagging, because requestRebind needs a fully built
    // binding.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Resets the flag under the monitor shared with the other two overrides.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    // Defers the actual pass to the framework's scheduler instead of running it inline.
    requestRebind();
  }
}

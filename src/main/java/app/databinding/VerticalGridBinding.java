/*
 * Binds a layout whose only view is a vertical grid that also serves as the root. A one-slot
 * mapBindings call yields that grid for the superclass. The constructor then clears its layout
 * tag, registers this binding and schedules a pass, which only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

public final class VerticalGridBinding extends VerticalGridBindingBase {
  /**
   * Nonzero until the first executeBindings, which keeps the binding reported as pending.
   */
  public long dirtyFlags = -1;

  public VerticalGridBinding(DataBindingComponent bindingComponent, View root) {
    // With no id table and a size of 1, slot 0 holds the root, which is cast directly to the grid.
    super(bindingComponent, root,
        (InspectableVerticalGridView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    // Removes the layout tag from the grid, which is also the root.
    this.grid.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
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
    requestRebind();
  }
}

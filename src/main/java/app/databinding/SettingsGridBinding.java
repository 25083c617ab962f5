/*
 * Binds the simple settings screen. A 3-slot array from mapBindings holds the FrameLayout root,
 * the vertical grid and the circular loader, and the grid and loader are passed to the base class.
 * executeBindings only clears the dirty flag, because the layout binds no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import androidx.leanback.widget.VerticalGridView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class SettingsGridBinding extends FragmentSimpleSettingsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.grid, 1);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.loader, 2);
  }

  public long dirtyFlags = -1;

  public SettingsGridBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SettingsGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be a VerticalGridView and slot 2 a CircularProgressIndicator; if the layout
    // changes either view's type, these casts throw ClassCastException.
    super(bindingComponent, root, (VerticalGridView) bindings[1], (CircularProgressIndicator) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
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

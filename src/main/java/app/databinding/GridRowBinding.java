/*
 * Binds the simple row layout and serves as the concrete SimpleRowBinding that its inflate methods
 * return. mapBindings fills three slots: the root ConstraintLayout, the title text and the
 * horizontal grid. The constructor passes them to SimpleRowBinding, which keeps them as final
 * fields. The dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solsanor.iptv.ui.InspectableHorizontalGridView;
import com.google.android.material.textview.MaterialTextView;

public final class GridRowBinding extends SimpleRowBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.rowTitle, 1);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.grid, 2);
  }

  public long dirtyFlags = -1;

  public GridRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private GridRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (InspectableHorizontalGridView) bindings[2], (MaterialTextView) bindings[1],
        (ConstraintLayout) bindings[0]);
    // root is the field that SimpleRowBinding has just stored from slot 0, and its plain tag is
    // cleared once mapBindings has read it.
    this.root.setTag(null);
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

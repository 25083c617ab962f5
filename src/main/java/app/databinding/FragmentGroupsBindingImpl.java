/*
 * Binds a layout built around one grid view. mapBindings fills a two-slot array from the root, the
 * grid in slot 1 goes to the parent binding, and the root layout in slot 0 has its tag cleared.
 * The constructor then tags the root with this binding and calls invalidateAll, queuing a pass in
 * which executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class FragmentGroupsBindingImpl extends FragmentGroupsBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.grid, 1);
  }

  public long mDirtyFlags = -1L;

  public FragmentGroupsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private FragmentGroupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[1]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Holding the lock keeps this write from racing hasPendingBindings and executeBindings, which
    // read and clear the same field under the same monitor.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

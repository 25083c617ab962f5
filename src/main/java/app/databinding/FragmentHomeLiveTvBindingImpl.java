/*
 * Binds the live TV home screen. The id table maps the header, group list, grid-and-rows
 * container, grid, rows and groups background to slots 1 to 6, and the constructor wraps the
 * header slot in its own HeroBannerBindingImpl. That child binding is registered as contained, so
 * this binding's rebind, pending check and invalidation each reach the header as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.FocusOrderConstraintLayout;
import com.solsanor.iptv.ui.InspectableVerticalGridView;

public final class FragmentHomeLiveTvBindingImpl extends FragmentHomeLiveTvBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Declares the header layout as included at slot 1 inside the root at slot 0, in a 7-slot
    // table.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"view_home_header"}, new int[] {1}, new int[] {com.studioapp.nextv.ryzeenflix.R.layout.view_home_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.header, 1);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.groups, 2);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.gridAndRows, 3);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.grid, 4);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.rows, 5);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.groupsBackground, 6);
  }

  public long dirtyFlags = -1;

  public FragmentHomeLiveTvBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FragmentHomeLiveTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (InspectableVerticalGridView) bindings[4], (ViewGroup) bindings[3],
        (InspectableVerticalGridView) bindings[2], (View) bindings[6], new HeroBannerBindingImpl(bindingComponent, (View) bindings[1]),
        (InspectableVerticalGridView) bindings[5]);
    ViewDataBinding binding = this.header;
    if (binding != null) {
      // This routes the header's own rebind requests through this binding.
      setContainedBinding(binding);
    }
    ((FocusOrderConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // Without this call the header would never refresh, because its rebind requests are routed
    // here.
    executeBindingsOn(header);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The screen stays pending while the header has work, even when this binding's own flag is 0.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any non-zero value reads as pending, and invalidating the header as well makes both
      // refresh on the next rebind.
      dirtyFlags = 2;
    }
    header.invalidateAll();
    requestRebind();
  }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.FocusOrderConstraintLayout;
import com.solsanor.iptv.ui.InspectableVerticalGridView;

public final class HomeScreenBinding extends HomeScreenBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.layouts[0] = new String[] {"view_home_header"};
    sIncludes.indexes[0] = new int[] {1};
    sIncludes.layoutIds[0] = new int[] {com.studioapp.nextv.ryzeenflix.R.layout.view_home_header};
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.groups, 2);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.gridAndRows, 3);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.garreVia, 4);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.rows, 5);
  }

  public long dirtyFlags = -1;

  public HomeScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (InspectableVerticalGridView) bindings[4], (FrameLayout) bindings[3],
        (InspectableVerticalGridView) bindings[2], (HeroBannerBinding) bindings[1],
        (InspectableVerticalGridView) bindings[5]);
    ViewDataBinding binding = this.header;
    if (binding != null) {
      binding.K = this;
    }
    ((FocusOrderConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    o();
  }

  @Override
  public final void h() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    header.i();
  }

  @Override
  public final boolean m() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (header.m()) {
        return true;
    }
    return false;
  }

  @Override
  public final void o() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    header.o();
    s();
  }
}

/*
 * Binds the home screen and its side menu. mapBindings fills a sixteen-slot array, one slot for
 * each id in sViewsWithIds plus the root at 0, and the constructor passes fifteen of those views
 * to the parent binding, the frame layout at slot 0 among them. After super returns, the
 * constructor clears the tag of rootLayout, tags the root with this binding and marks it dirty so
 * a rebind is scheduled. executeBindings has nothing to set and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class HomeMenuBinding extends FragmentHomeBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragmentContainer, 1);
    sViewsWithIds.put(R.id.gradient, 2);
    sViewsWithIds.put(R.id.blurView, 3);
    sViewsWithIds.put(R.id.menu, 4);
    sViewsWithIds.put(R.id.profile, 5);
    sViewsWithIds.put(R.id.account, 6);
    sViewsWithIds.put(R.id.search, 7);
    sViewsWithIds.put(R.id.home, 8);
    sViewsWithIds.put(R.id.tv, 9);
    sViewsWithIds.put(R.id.replay, 10);
    sViewsWithIds.put(R.id.movies, 11);
    sViewsWithIds.put(R.id.series, 12);
    sViewsWithIds.put(R.id.settings, 13);
    sViewsWithIds.put(R.id.appVersion, 14);
    sViewsWithIds.put(R.id.customToast, 15);
  }

  public long mDirtyFlags = -1L;

  public HomeMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the largest slot, 15, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For instance, R.id.account is
    // slot 6 and goes first, while R.id.appVersion at slot 14 goes second. Adding a view means
    // adding both a slot here and an argument in the matching position.
    super(bindingComponent, root
      , (com.solsanor.iptv.ui.views.HomeMenuItem) bindings[6]
      , (com.google.android.material.textview.MaterialTextView) bindings[14]
      , (android.view.View) bindings[3]
      , (com.google.android.material.card.MaterialCardView) bindings[15]
      , (android.view.View) bindings[2]
      , (com.solsanor.iptv.ui.views.HomeMenuItem) bindings[8]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (com.solsanor.iptv.ui.views.HomeMenuItem) bindings[11]
      , (com.solsanor.iptv.ui.views.HomeMenuItem) bindings[5]
      , (com.solsanor.iptv.ui.views.HomeMenuItem) bindings[10]
      , (android.widget.FrameLayout) bindings[0]
      , (com.solsanor.iptv.ui.views.HomeMenuItem) bindings[7]
      , (com.solsanor.iptv.ui.views.HomeMenuItem) bindings[12]
      , (com.solsanor.iptv.ui.views.HomeMenuItem) bindings[13]
      , (com.solsanor.iptv.ui.views.HomeMenuItem) bindings[9]
      );
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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

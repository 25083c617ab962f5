/*
 * Binds a section layout that shows download cards, a submit button and a blurred overlay.
 * mapBindings fills a twelve-slot array from the id table. The private constructor casts six of
 * those slots and passes them to the superclass, then registers this binding on the root. After
 * that, invalidateAll, executeBindings and hasPendingBindings cooperate through one synchronized
 * dirty flag. No values are bound, so a binding pass only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.views.DownloadCard;
import com.google.android.material.button.MaterialButton;

public final class DownloadSectionBinding extends DownloadSectionBindingBase {
  /**
   * Eleven ids map to slots 1 to 11, and the root takes slot 0, which is why mapBindings is asked
   * for 12 slots.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.cl, 1);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.title, 2);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.subtitle, 3);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.body1, 4);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.live, 5);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.epg, 6);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.movies, 7);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.series, 8);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.submit, 9);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.blurView, 10);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.loader, 11);
  }

  /**
   * Nonzero means a binding pass is owed. -1 is the state before any pass has run.
   */
  public long dirtyFlags = -1;

  public DownloadSectionBinding(DataBindingComponent bindingComponent, View root) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdToIndex));
  }

  private DownloadSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slot 10 as a FrameLayout, slots 6, 5, 7 and 8 as DownloadCard, and slot 9 as the
    // button. If the layout changes any of these view types, the cast throws ClassCastException
    // here during construction.
    super(bindingComponent, root,
        (FrameLayout) bindings[10]
        , (DownloadCard) bindings[6]
        , (DownloadCard) bindings[5]
        , (DownloadCard) bindings[7]
        , (DownloadCard) bindings[8]
        , (MaterialButton) bindings[9]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    // Lets the framework find this binding again from the root view through the R.id.dataBinding
    // tag.
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    // Raises the dirty flag and requests a rebind, so a new instance starts with work pending.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The layout declares no variables, so clearing the flag is the whole binding pass.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, which covers both the initial -1 and the 1 set by
      // invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only the value 1 is ever written here, so repeated invalidations collapse into one
        // pending pass.
        dirtyFlags = 1;
    }
    // Scheduling happens after the lock is released, which keeps the monitor out of the
    // framework's rebind call.
    requestRebind();
  }
}

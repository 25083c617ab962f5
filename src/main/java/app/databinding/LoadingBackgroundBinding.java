/*
 * Binds a loading screen layout made of a background image, a blurred copy and a loading card.
 * mapBindings fills five slots, and the private constructor passes the two images and the card to
 * the superclass. The root is then tagged with this binding. Through the dirty flag, invalidateAll
 * schedules a pass and executeBindings marks it done.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class LoadingBackgroundBinding extends LoadingBackgroundBindingBase {
  /**
   * Maps bg to slot 1, blurredBg to 2, host to 3 and loadingCard to 4, so mapBindings is called
   * with a size of 5.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.bg, 1);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.blurredBg, 2);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.host, 3);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.loadingCard, 4);
  }

  /**
   * Holds the pending state. Nonzero means hasPendingBindings answers true.
   */
  public long dirtyFlags = -1;

  public LoadingBackgroundBinding(DataBindingComponent bindingComponent, View root) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
  }

  private LoadingBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives slots 1, 2 and 4, and casts them to the image and card types that
    // the layout must keep.
    super(bindingComponent, root,
        (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (MaterialCardView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root so it can be recovered from the view.
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    // Flags the binding dirty and queues its first pass.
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
    // The only write of 1, done under the same lock as the reset in executeBindings.
    synchronized(this) {
        dirtyFlags = 1;
    }
    // The rebind is scheduled after the lock is released.
    requestRebind();
  }
}

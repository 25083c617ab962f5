/*
 * Binds a pending video item that shows a cover image, a progress bar, a title and two subtitle
 * lines. mapBindings fills seven slots from the id table. The private constructor passes five of
 * those views to the superclass and registers this binding on the root. A dirty flag, read and
 * written under this object's monitor, records whether invalidateAll's scheduled pass has yet run
 * executeBindings, which only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class PendingVodBindingImpl extends PendingVodBinding {
  /**
   * Six ids take slots 1 to 6. With slot 0 for the root, that gives the mapBindings size of 7.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.card, 1);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.title, 2);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.cover, 3);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.progress, 4);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.subtitle1, 5);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.subtitle2, 6);
  }

  /**
   * -1 keeps hasPendingBindings true until the first binding pass.
   */
  public long dirtyFlags = -1;

  public PendingVodBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
  }

  private PendingVodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Hands over cover (3), progress (4), subtitle1 (5), subtitle2 (6) and title (2), in the
    // superclass parameter order.
    super(bindingComponent, root,
        (ShapeableImageView) bindings[3]
        , (LinearProgressIndicator) bindings[4]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The R.id.dataBinding tag is how the framework links the root view back to this binding.
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    // Leaves the binding dirty with a rebind requested as soon as construction ends.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound from variables, so resetting the flag completes the pass.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Checks the flag under the lock, so the result reflects the latest invalidateAll or
      // executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Repeated calls all store 1, so they merge into one pending pass.
        dirtyFlags = 1;
    }
    requestRebind();
  }
}

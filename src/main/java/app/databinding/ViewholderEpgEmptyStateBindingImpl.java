/*
 * Binds an empty-state row for the programme guide that has a title, a subtitle and an action
 * button inside a frame. mapBindings fills five slots from the id table. The private constructor
 * passes the button and both texts to the superclass, then registers this binding on the root. A
 * synchronized dirty flag tracks whether invalidateAll's scheduled pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewholderEpgEmptyStateBindingImpl extends ViewholderEpgEmptyStateBinding {
  /**
   * Maps cards, title, subtitle and action to slots 1 to 4, so the array size is 5.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.cards, 1);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.title, 2);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.subtitle, 3);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.action, 4);
  }

  /**
   * -1 means no pass has run yet, so the binding is reported as pending.
   */
  public long dirtyFlags = -1;

  public ViewholderEpgEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
  }

  private ViewholderEpgEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the action button (4), the subtitle (3) and the title (2), in that order, to match
    // the superclass parameters.
    super(bindingComponent, root,
        (MaterialButton) bindings[4]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    // Makes this binding retrievable from the root view through R.id.dataBinding.
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
    // Marks the binding dirty and asks for its first pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag under the shared lock finishes the pass.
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
    // The rebind request comes after the lock is released and defers the pass to the framework.
    requestRebind();
  }
}

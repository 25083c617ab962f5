/*
 * Binds a checkbox row whose layout has more than one top-level view, so it works from an array of
 * roots instead of a single root. mapBindings scans all roots into a four-slot array. The private
 * constructor passes the checkbox, image and text to the superclass and tags every root with this
 * binding. A dirty flag, guarded by this object's monitor, lets invalidateAll request a rebind and
 * executeBindings mark it done.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class CheckboxItemBinding extends CheckboxItemBindingBase {
  /**
   * Id-to-slot table for mapBindings, where the array size 4 equals the highest slot 3 plus slot 0
   * for the root.
   */
  public static final SparseIntArray viewIdToIndex;

  static {
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.checkbox, 1);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.text, 2);
    viewIdToIndex.put(com.studioapp.nextv.ryzeenflix.R.id.image, 3);
  }

  /**
   * -1 makes a fresh binding report pending work until executeBindings first sets the flag to 0.
   */
  public long dirtyFlags = -1;

  public CheckboxItemBinding(DataBindingComponent bindingComponent, View[] roots) {
    // Maps the tagged views of the layout into an array indexed as in viewIdToIndex.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, viewIdToIndex));
  }

  private CheckboxItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Only roots[0] becomes this binding's root view. The slots go to the superclass in the order
    // it expects (1, 3, 2), not in index order.
    super(bindingComponent, roots[0],
        (MaterialCheckBox) bindings[1]
        , (AppCompatImageView) bindings[3]
        , (MaterialTextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags each of the roots with this binding, because no single view covers the whole layout.
    setRootTag(roots);
    // Sets the flag to 1 and schedules the first binding pass once construction is done.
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
    // Written under the lock, so a concurrent hasPendingBindings sees either the old or the new
    // value, never a partial update.
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }
}

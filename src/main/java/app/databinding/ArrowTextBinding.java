/*
 * Wires up a layout given as an array of root views. mapBindings collects the views named in
 * sViewsWithIds into a slot array, and the private constructor passes the text view in slot 2 to
 * the parent binding, tags the roots, and then forces a first rebind. With no bound variables,
 * executeBindings does nothing but clear the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class ArrowTextBinding extends PickerButtonBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftArrow, 1);
    sViewsWithIds.put(R.id.leftText, 2);
    sViewsWithIds.put(R.id.rightArrow, 3);
  }

  public long mDirtyFlags = -1L;

  public ArrowTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The 4 is the slot array length: three id slots (1 to 3) plus slot 0.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, sViewsWithIds));
  }
  private ArrowTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0]
      , (com.google.android.material.textview.MaterialTextView) bindings[2]
      );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(roots);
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

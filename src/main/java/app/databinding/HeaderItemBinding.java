/*
 * Binds the header item layout. mapBindings fills five slots from the id table, and the
 * description, image and title views go to the base class. The dirty flag alone tracks whether a
 * rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

public final class HeaderItemBinding extends HeaderItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.navigationFragment, 1);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.title, 2);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.img, 3);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.desc, 4);
  }

  public long dirtyFlags = -1;

  public HeaderItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the description (slot 4), the image (3) and the title (2), which
    // is the reverse of the id table's order.
    super(bindingComponent, root, (MaterialTextView) bindings[4], (AppCompatImageView) bindings[3],
        (MaterialTextView) bindings[2]);
    FrameLayout navigationFragment = (FrameLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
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
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
}

/*
 * Binds the checkable card layout. A 3-slot array from mapBindings supplies the card root, its
 * text and the check image, which are passed to the base constructor in that class's own argument
 * order, with the view first and the binding component last. The dirty flag alone tracks whether a
 * rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CheckableCardBinding extends ViewholderTopFrameCaptionBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.text, 1);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.check, 2);
  }

  public long dirtyFlags = -1;

  public CheckableCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private CheckableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (AppCompatImageView) bindings[2], (MaterialCardView) bindings[0],
        (MaterialTextView) bindings[1], bindingComponent);
    // card is the root from slot 0, and its plain tag is cleared once mapBindings has read it.
    this.card.setTag(null);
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

/*
 * Binds the EPG programme item. The id table gives six slots, for the hour, card, EPG name, image,
 * title and subtitle, and mapBindings fills a 7-slot array with the root at slot 0. The
 * constructor casts the six views and forwards them to the base class. No data is bound, so
 * executeBindings, hasPendingBindings and invalidateAll only manage the dirty flag and the rebind
 * request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class EpgItemBinding extends EpgItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.hour, 1);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.card, 2);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.epgName, 3);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.image, 4);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.title, 5);
    sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.subtitle, 6);
  }

  public long dirtyFlags = -1;

  public EpgItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private EpgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go out of order to match the base constructor: card 2, EPG name 3, hour 1, image
    // 4, subtitle 6, title 5.
    super(bindingComponent, root, (MaterialCardView) bindings[2], (MaterialTextView) bindings[3],
        (MaterialTextView) bindings[1], (ShapeableImageView) bindings[4],
        (MaterialTextView) bindings[6], (MaterialTextView) bindings[5]);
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
      // Any non-zero value counts as pending, including the -1 that a new instance starts with.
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
